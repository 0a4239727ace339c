/*
 * Unchecked exception carrying an integer error code alongside its message, readable by field or
 * getter.
 */
package com.ixleto.preread.network;

public class ApiException extends RuntimeException {
    public int mErrorCode;

    public ApiException(int errorCode, String msg) {
        super(msg);
        this.mErrorCode = errorCode;
    }

    public int getmErrorCode() {
        return mErrorCode;
    }
}
