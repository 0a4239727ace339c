/*
 * Holds a response envelope (code, msg, data) whose DataBean carries a list of
 * VouchersRecordListBean entries. Each entry has a long vouchersId, a name, start and end times,
 * an image, a thirdLink and an int isHref. Every accessor reads or writes its public field
 * directly, with no parsing of the time Strings and no validation.
 */
package com.ixleto.preread.bean;

import java.util.List;

/**
 * 兑换记录
 */
public class RedemptionRecordBean {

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
        /**
         * The list is returned by reference and is null until set, so an empty list and a missing
         * list are separate cases for callers.
         */
        public List<VouchersRecordListBean> vouchersRecordList;

        public List<VouchersRecordListBean> getVouchersRecordList() {
            return vouchersRecordList;
        }

        public void setVouchersRecordList(List<VouchersRecordListBean> vouchersRecordList) {
            this.vouchersRecordList = vouchersRecordList;
        }

        public static class VouchersRecordListBean {

            public long vouchersId;
            public String vouchersName;
            /**
             * endTime and startTime are kept as raw Strings; any date parsing or comparison
             * happens outside this class, and nothing here checks that start comes before end.
             */
            public String endTime;
            public String startTime;
            public String vouchersImg;
            /**
             * thirdLink is stored and returned as given, unchecked.
             */
            public String thirdLink;
            /**
             * isHref is an int, not a boolean, so any value is stored; it reads as 0 when absent.
             */
            public int isHref;

            public String getEndTime() {
                return endTime;
            }

            public int getIsHref() {
                return isHref;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getThirdLink() {
                return thirdLink;
            }

            public long getVouchersId() {
                return vouchersId;
            }

            public String getVouchersImg() {
                return vouchersImg;
            }

            public String getVouchersName() {
                return vouchersName;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setIsHref(int isHref) {
                this.isHref = isHref;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setThirdLink(String thirdLink) {
                this.thirdLink = thirdLink;
            }

            public void setVouchersId(long vouchersId) {
                this.vouchersId = vouchersId;
            }

            public void setVouchersImg(String vouchersImg) {
                this.vouchersImg = vouchersImg;
            }

            public void setVouchersName(String vouchersName) {
                this.vouchersName = vouchersName;
            }
        }
    }
}
