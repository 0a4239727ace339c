/*
 * Each thread has its own value, and get() returns null until that thread calls set, since no
 * initial value is given.
 */
package com.ixleto.preread.app.common;

import java.text.SimpleDateFormat;

/**
 * One date format per thread; empty until a caller sets it.
 */
public class DateFormatHolder {

    public static final ThreadLocal<SimpleDateFormat> SDF_THREAD_LOCAL = new ThreadLocal<>();
}
