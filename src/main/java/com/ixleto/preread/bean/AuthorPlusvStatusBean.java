/*
 * Holds the parsed status reply for an author as four int fields inside DataBean, reached through
 * the usual code, data and msg envelope. No member checks or converts a value, so each int keeps
 * whatever the reply carried, and one that is left out reads as 0.
 */
package com.ixleto.preread.bean;

/**
 * Response envelope for the +V status of an author: code, data and msg, as the other response beans.
 */
public class AuthorPlusvStatusBean {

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
         * The four values are independent ints and nothing here ties one to another, so a reader
         * must not assume, for example, that userGrade changes with plusV.
         */
        public int plusV;
        public int realNameAuthentication;
        public int fansStatus;
        public int userGrade;

        public int getPlusV() {
            return plusV;
        }

        public int getRealNameAuthentication() {
            return realNameAuthentication;
        }

        public int getFansStatus() {
            return fansStatus;
        }

        public int getUserGrade() {
            return userGrade;
        }

        public void setPlusV(int plusV) {
            this.plusV = plusV;
        }

        public void setRealNameAuthentication(int realNameAuthentication) {
            this.realNameAuthentication = realNameAuthentication;
        }

        public void setFansStatus(int fansStatus) {
            this.fansStatus = fansStatus;
        }

        public void setUserGrade(int userGrade) {
            this.userGrade = userGrade;
        }
    }
}
