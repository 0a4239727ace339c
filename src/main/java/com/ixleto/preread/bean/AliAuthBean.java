/*
 * Plain data holder that checks nothing: unset ints read 0 and unset strings read null, so a
 * missing type matches neither meaning.
 */
package com.ixleto.preread.bean;

/**
 * Response envelope of a withdrawal: type 1 means applied, 2 means an Alipay authorisation is
 * needed, and data then holds the authorisation info string.
 */
public class AliAuthBean {

    public int code;
    public String data;
    public String msg;
    /**
     * Only 1 and 2 are given a meaning; callers must treat any other value, including 0, as
     * neither.
     */
    public int type;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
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

    public void setType(int type) {
        this.type = type;
    }
}
