/*
 * Plain holder for a two-field reply: code and msg are public and also have getters and setters,
 * so callers may use either form.
 */
package com.ixleto.preread.bean;

/**
 * Response envelope of the phone-code request; only the code is read.
 */
public class PhoneCodeBean {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
