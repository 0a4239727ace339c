/*
 * Maps any Throwable from a request to a ResponeException whose code is 203 or 1000 and whose
 * message callers display. An existing ResponeException passes through unchanged, an ApiException
 * keeps its own message, and other errors get a fixed Chinese text chosen by type, falling back to
 * the cause's message.
 */
package com.ixleto.preread.utils;

import com.google.gson.JsonSyntaxException;
import com.ixleto.preread.network.ApiException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request error into a ResponeException: a code (203 a third-party login with no phone
 * yet, 1000 any other server error) and the text the user is shown.
 */
public class ExceptionHandle {

    public static ResponeException handle(Throwable e) {
        if (e instanceof ResponeException) {
            return (ResponeException) e;
        }
        if (e instanceof ApiException) {
            // Only error code 203 is kept; any other ApiException code, for example 500, collapses
            // to 1000.
            return new ResponeException(e, ((ApiException) e).getmErrorCode() == 203 ? 203 : 1000);
        }
        ResponeException ex = new ResponeException(e, 1000);
        if (e instanceof JsonSyntaxException) {
            ex.message = "Json数据异常";
        } else if (e instanceof UnknownHostException) {
            ex.message = "请打开网络";
        } else if (e instanceof SocketTimeoutException || e instanceof HttpException) {
            ex.message = "请求超时";
        } else if (e instanceof ConnectException) {
            ex.message = "连接失败";
        }
        return ex;
    }

    public static ResponeException handleException(Throwable e) {
        return handle(e);
    }

    /**
     * A request error with its code; message is the server's msg for codes 203 and 1000.
     */
    public static class ResponeException extends Exception {
        public int code;
        public String message;

        public ResponeException(Throwable cause, int code) {
            super(cause);
            this.code = code;
            // Set once here; handle may overwrite it afterwards, and getMessage returns this
            // field, not the superclass's.
            this.message = cause.getMessage();
        }

        @Override
        public String getMessage() {
            return message;
        }
    }
}
