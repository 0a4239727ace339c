/*
 * Sends each OkHttp logging line to LogUtil as a warning tagged ApiLog, so LogUtil.level can
 * silence it.
 */
package app.util;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        LogUtil.logWarn("ApiLog", "ApiBack = " + message);
    }
}
