/*
 * The envelope nests a DataBean whose single imageUrl string is the only payload; fields are
 * public, also have getters and setters, and nothing is checked.
 */
package com.ixleto.preread.bean;

/**
 * Response envelope for an avatar upload: code, data and msg, as the other response beans.
 */
public class UpLoadImgBean {

    public int code;
    /**
     * Null until set, so reading getData().getImageUrl() needs a null check on data first.
     */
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

        public String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
