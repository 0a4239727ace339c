/*
 * Holds a reply's code and msg; every code except 200, including 0 when absent, is an error.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isError() {
        return code != 200;
    }
}
