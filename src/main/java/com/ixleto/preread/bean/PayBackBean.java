/*
 * Holds a payment callback result. data is a plain String, so the trade state is compared as text
 * and is null if nothing sets it.
 */
package com.ixleto.preread.bean;

/**
 * Response envelope of the payment callbacks; data is the trade state (SUCCESS, TRADE_CLOSED, ...).
 */
public class PayBackBean {

    public int code;
    public String data;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
