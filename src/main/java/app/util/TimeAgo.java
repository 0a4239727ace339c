/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a relative label in the largest unit the elapsed
 * time exceeds: years, months, days, hours or minutes ago. Input that cannot be parsed gives null.
 */
package app.util;

import com.ixleto.preread.app.common.DateFormatHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeAgo {

    public static String formatTimeAgo(String stringDate) {
        // The formatter comes from a per-thread holder and is created on first use in each thread,
        // because SimpleDateFormat must not be shared across threads.
        SimpleDateFormat sdf = (SimpleDateFormat) DateFormatHolder.SDF_THREAD_LOCAL.get();
        if (sdf == null) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            DateFormatHolder.SDF_THREAD_LOCAL.set(sdf);
        }
        //解析后的日期
        Date date = null;
        try {
            date = sdf.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return null;
        }
        //当前时间与目标时间差值
        long ye = 12 * 31 * 24 * 60 * 60 * 1000L;
        long month = 31 * 24 * 60 * 60 * 1000L;
        long day = 24 * 60 * 60 * 1000L;
        long hour = 60 * 60 * 1000L;
        long minute = 60 * 1000L;
        long diff = System.currentTimeMillis() - date.getTime();
        long years = diff / ye;
        long month1 = diff / month;
        long days = diff / day;
        long hours = diff / hour;
        long minutes = diff / minute;
        // The comparisons are strict, so exactly one hour prints "60分钟前" and 90 minutes prints
        // "1个小时前". Under a minute, or a time in the future, gives "刚刚".
        if (diff > ye) {
            return years + "年前";
        }
        if (diff > month) {
            return month1 + "个月前";
        }
        if (diff > day) {
            return days + "天前";
        }
        if (diff > hour) {
            return hours + "个小时前";
        }
        if (diff > minute) {
            return minutes + "分钟前";
        }
        return "刚刚";
    }

}
