/*
 * Plain holder with an order id beside the envelope and a nested DataBean carrying payPath. Unset
 * numbers read 0 and unset objects read null, so data must be checked before
 * getData().getPayPath() is called.
 */
package com.ixleto.preread.bean;

/**
 * Response envelope for an Alipay payment order: code, data and msg, as the other response beans.
 */
public class AlipayBean {

    public int code;
    public DataBean data;
    public String msg;
    /**
     * orderId sits at the top level beside code and msg, not inside data.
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

        /**
         * The only payload field of the order data; it reads null when the response leaves it out.
         */
        public String payPath;

        public String getPayPath() {
            return payPath;
        }

        public void setPayPath(String payPath) {
            this.payPath = payPath;
        }
    }
}
