/*
 * Besides code, data and msg, the envelope itself carries orderId, and DataBean holds six string
 * parameters of the payment order. All values are public with getters and setters and are stored
 * exactly as received, with no checks.
 */
package com.ixleto.preread.bean;

/**
 * Response envelope for a WeChat payment order: code, data and msg, as the other response beans.
 */
public class WechatPayBean {

    public int code;
    public DataBean data;
    public String msg;
    /**
     * Sits on the envelope beside data rather than inside it, and as a long it reads as 0 when
     * never set.
     */
    public long orderId;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getOrderId() {
        return orderId;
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

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public static class DataBean {

        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        /**
         * Held as a string, not a number, so it is passed on without any conversion here.
         */
        public String timestamp;
        /**
         * Stored as given; this class computes and checks no signature.
         */
        public String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
