/*
 * Small calendar helpers that build or shift Date values in the default time zone.
 */
package com.elvador.qldj.config;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /** First day (00:00) of month 1..12 of year. */
    public static Date getStartMonthDate(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, so the result is midnight instead of the current time of
        // day.
        c.clear();
        // month - 1 because Calendar months count from 0: month 3 sets index 2, March.
        c.set(year, month - 1, 1);
        return c.getTime();
    }

    public static Date getFrontDay(Date date, int days) {
        return getNextDay(date, -days);
    }

    public static Date getNextDay(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // add carries over across month and year ends.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    /** Milliseconds from start to end: negative while start is still ahead of end. */
    public static long dateDiff(Date start, Date end) {
        return end.getTime() - start.getTime();
    }
}
