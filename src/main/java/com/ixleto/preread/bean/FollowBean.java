/*
 * Holds the result of a follow request. code and msg report the outcome, and callers read the
 * single status value through getData().getStatus(); nothing here checks or converts it.
 */
package com.ixleto.preread.bean;

/**
 * Response envelope for a follow; status 1 is followed, 2 is mutual: code, data and msg, as the other response beans.
 */
public class FollowBean {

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
         * If nothing sets status it stays 0, which is neither of the two documented states.
         */
        public int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
