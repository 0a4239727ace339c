/*
 * Holds only code and msg, each public and mirrored by a getter and setter, with no data field for
 * a payload.
 */
package com.ixleto.preread.bean;

/**
 * Response envelope of the endpoints that answer with a code and a message only.
 */
public class SimpleBean {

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
