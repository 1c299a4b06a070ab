package com.fensavo.edit02.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps for output file names and record dates.
 */
public class VTBTimeUtils {

    /**
     * Current time as yyyyMMddHHmmss, for file names.
     */
    public static String getNowDate() {
        // Locale.US keeps ASCII digits in file names under any locale. The time is in the device's
        // time zone.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    /**
     * Current time in milliseconds, for file names.
     */
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }

    /**
     * The given epoch milliseconds as yyyy-MM-dd HH:mm.
     */
    public static String formatDateTime(long millis) {
        // A new formatter is made on each call, since SimpleDateFormat instances are not
        // thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }
}
