/*
 * Turns a past moment into a short Chinese "time ago" label. getTimeText parses text with the
 * pattern "yyyy-MM-dd HH:m:s" and hands the Date to format. format measures the gap to the current
 * clock in milliseconds and picks the first bucket the gap fits: seconds, minutes, hours, the
 * fixed word for yesterday, days, months or years. Each count comes from a chain of integer
 * divisions, and any count of zero or less is shown as 1.
 */
package com.elvador.qldj.config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** 
 * 时间格式换算
 * xxx秒前
 * xxx分钟前
 * xxx小时前
 * xxx天前
 * ...
 */
public class RelativeDateFormat {
    /**
     * These are millisecond spans; ONE_WEEK is seven days.
     */
    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 3600000L;
    private static final long ONE_DAY = 86400000L;
    private static final long ONE_WEEK = 604800000L;

    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";

    public static void main(String[] args) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
        Date date = formatter.parse("2013-11-11 18:35:35");
        System.out.println(format(date));
    }

    /**
     * 格式化时间
     */
    public static String getTimeText(String time) {
        String text_time = "";
        try {
            // A parse failure, including a null input, is caught, and the method then returns "".
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
            Date date = formatter.parse(time);
            text_time = format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text_time;
    }


    @SuppressWarnings("boxing")
    public static String format(Date date) {
        // A future date gives a negative delta and lands in the first branch. For example, -5000
        // ms gives toSeconds -5, which is clamped to 1 second.
        long delta = new Date().getTime() - date.getTime();
        if (delta < 1L * ONE_MINUTE) {
            long seconds = toSeconds(delta);
            return (seconds <= 0 ? 1 : seconds) + ONE_SECOND_AGO;
        }
        if (delta < 60L * ONE_MINUTE) {
            long minutes = toMinutes(delta);
            return (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_AGO;
        }
        // For example, 90 minutes is 5,400,000 ms, so toHours gives 1 and the label is 1 hour.
        if (delta < 24L * ONE_HOUR) {
            long hours = toHours(delta);
            return (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
        }
        // Any gap from 24 hours up to just under 48 hours gets the fixed word, whatever the
        // calendar day.
        if (delta < 48L * ONE_HOUR) {
            return "昨天";
        }
        // At this point the gap is at least 48 hours, so the day count starts at 2.
        if (delta < 30L * ONE_DAY) {
            long days = toDays(delta);
            return (days <= 0 ? 1 : days) + ONE_DAY_AGO;
        }
        // The limit is 48 weeks, which is 336 days. Months are days divided by 30, so 300 days
        // gives 10.
        if (delta < 12L * 4L * ONE_WEEK) {
            long months = toMonths(delta);
            return (months <= 0 ? 1 : months) + ONE_MONTH_AGO;
        } else {
            // For example, 336 days gives 11 months, so years is 0 and is clamped to 1. From 360
            // days on, the division itself gives 1.
            long years = toYears(delta);
            return (years <= 0 ? 1 : years) + ONE_YEAR_AGO;
        }
    }

    /**
     * Each converter truncates by integer division of the unit before it, so remainders are
     * dropped at every step.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toMonths(date) / 12L;
    }
}
