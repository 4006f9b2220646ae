/*
 * Static helpers over java.util.Date and Calendar in the device's default time zone and locale.
 * The day tests compare year and day of year, and the relative texts measure against now().
 */
package com.teltalor.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers for display texts and filter parameters.
 */
public class DateUtils {

    /**
     * Index 0 is Sunday, which matches Calendar.DAY_OF_WEEK value 1 once getWeekDay subtracts one.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static Date now() {
        return new Date();
    }

    /**
     * Date and 24-hour time, e.g. "2015-03-05 18:30".
     */
    public static String format(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    public static String format(String pattern, Date date) {
        // A null date gives the empty string; a new SimpleDateFormat is built on each call, so no
        // formatter is shared between threads.
        return date == null ? "" : new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Date only, e.g. "2015-03-05".
     */
    public static String formatDate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /**
     * A time in the future gives its weekday; a past one "刚刚", minutes or hours ago within a
     * day, and month, day and time beyond that.
     */
    public static String formatTime(Date date) {
        // The date must not be null. The thresholds use whole-unit division: 90 minutes is
        // 5,400,000 ms, giving "1小时前", and 59 seconds still gives "刚刚".
        long diff = now().getTime() - date.getTime();
        if (diff < 0) {
            // Any future time, even years ahead, gives only its weekday.
            return getWeekDay(date);
        } else if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        return format("MM-dd HH:mm", date);
    }

    /**
     * Weekday label, e.g. "周三".
     */
    public static String getWeekDay(Date date) {
        return WEEK_DAYS[calendar(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static boolean isToday(Date date) {
        return isSameDay(calendar(date), Calendar.getInstance());
    }

    public static boolean isYesterday(Date date) {
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so on 1 January this is 31 December of the
        // previous year.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        return isSameDay(calendar(date), yesterday);
    }

    public static boolean isThisYear(Date date) {
        return calendar(date).get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String getTodayDate() {
        return formatDate(now());
    }

    public static String getTomorrowDate() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        return formatDate(tomorrow.getTime());
    }

    /**
     * Today on a Saturday or Sunday, otherwise the coming Saturday.
     */
    public static String getWeekendDate() {
        Calendar day = Calendar.getInstance();
        // Runs at most five steps: from Monday it adds five days to reach Saturday.
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY
                && day.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return formatDate(day.getTime());
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        // Both fields are needed, because the day of year alone would match the same date in other
        // years.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
