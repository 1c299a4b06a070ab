package com.example.videoedit.utils;

/**
 * Time stamps for file names.
 */
public class TimeStampUtils {

    /** The current time in milliseconds since the epoch, e.g. "1700000000000". */
    public static String currentTimeStamp() {
        // Calls within the same millisecond return the same string.
        return String.valueOf(System.currentTimeMillis());
    }
}
