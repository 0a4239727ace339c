/*
 * Stand-in for the called part of Blankj AndroidUtilCode's TimeUtils.
 */
package com.blankj.utilcode.util;

import java.util.Calendar;
import java.util.Date;

public final class TimeUtils {

    private static final String[] CHINESE_WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private TimeUtils() {
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static String getChineseWeek(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return CHINESE_WEEK[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
