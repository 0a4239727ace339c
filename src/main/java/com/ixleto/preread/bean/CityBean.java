/*
 * Holds the parsed area and city reply as a two-level tree. DataBean wraps a list of AreaListBean,
 * and each area wraps its own list of CityListBean, each with a city name and a long code. Areas
 * also carry a select flag that nothing here sets, so it reads false until a caller changes it.
 * Walking the tree means checking both list levels for null.
 */
package com.ixleto.preread.bean;

import java.util.List;

/**
 * Response envelope for the base areas and their cities: code, data and msg, as the other response beans.
 */
public class CityBean {

    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        public List<AreaListBean> areaList;

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaListBean> areaList) {
            this.areaList = areaList;
        }

        /**
         * select is a client-side flag (the area picked in the list).
         */
        public static class AreaListBean {

            public String name;
            public boolean select;
            /**
             * Null for an area whose reply has no cities, independently of the area list itself
             * being present.
             */
            public List<CityListBean> cityList;

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public List<CityListBean> getCityList() {
                return cityList;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setCityList(List<CityListBean> cityList) {
                this.cityList = cityList;
            }

            public static class CityListBean {

                public String cityName;
                /**
                 * This code is a long that belongs to one city and is separate from the envelope's
                 * int code; the two share only a name.
                 */
                public long code;

                public String getCityName() {
                    return cityName;
                }

                public long getCode() {
                    return code;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public void setCode(long code) {
                    this.code = code;
                }
            }
        }
    }
}
