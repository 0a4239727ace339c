/*
 * Same shape as the avatar upload reply, but the nested DataBean names its single string
 * picturesUrl; fields are public with getters and setters, and nothing is validated.
 */
package com.ixleto.preread.bean;

/**
 * Response envelope for a picture upload: code, data and msg, as the other response beans.
 */
public class UploadPictureBean {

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
         * One string despite the plural name; nothing in this class splits it into several URLs.
         */
        public String picturesUrl;

        public String getPicturesUrl() {
            return picturesUrl;
        }

        public void setPicturesUrl(String picturesUrl) {
            this.picturesUrl = picturesUrl;
        }
    }
}
