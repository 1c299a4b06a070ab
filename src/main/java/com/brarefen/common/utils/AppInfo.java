package com.brarefen.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps for the permission markers: type 1 is date and time, type 2 the date alone.
 */
public class AppInfo {

    public static String getTimeString(int type) {
        String pattern = type == 2 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
        // Locale.US keeps the digits ASCII, so the stamps compare as plain strings.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    public static String getCurrentTime() {
        return getTimeString(2);
    }

    /**
     * Negative, zero or positive as the first stamp is before, equal to or after the second.
     */
    public static int compareTime(String first, String second) {
        // Holds only for stamps of the same pattern, which are zero-padded with the year first.
        return Integer.signum(first.compareTo(second));
    }
}
