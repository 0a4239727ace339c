/*
 * Holds the parsed banner reply: DataBean wraps a list of BannerListBean, each an image address, a
 * title and a link, all kept as plain strings. No member validates or opens them; whoever shows a
 * banner decides what to do with its link.
 */
package com.ixleto.preread.bean;

import java.util.List;

/**
 * Response envelope for the banners: code, data and msg, as the other response beans.
 */
public class BannerBean {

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
         * Null when the reply has no banners, and it may also be empty; a reader should handle
         * both cases before taking entry 0, which would throw on an empty list.
         */
        public List<BannerListBean> bannerList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public static class BannerListBean {

            public String imgUrl;
            public String title;
            public String link;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getLink() {
                return link;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}
