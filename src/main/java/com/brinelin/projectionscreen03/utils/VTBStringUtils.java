package com.brinelin.projectionscreen03.utils;

import android.content.Context;

import com.brinelin.projectionscreen03.dao.DatabaseManager;

import java.util.Locale;

/**
 * The format module's own string helpers; the shared ones (file names, ffmpeg commands, picker
 * paths, permission prompts) are in com.fensavo.edit02.utils.VTBVvbStringUtils.
 */
public class VTBStringUtils {

    /**
     * Records one conversion in the history: type is "image", "audio" or "video", path the saved
     * file.
     */
    public static void insert(Context ctx, String type, String path) {
        // The timestamp is taken at insert time, not when the file was written.
        DatabaseManager.getInstance(ctx).getFormatHistoryDao().insert(type, path, System.currentTimeMillis());
    }

    /**
     * Milliseconds as "mm:ss", or "hh:mm:ss" from one hour on.
     */
    public static String durationToString(int duration) {
        // The leftover milliseconds are dropped. For example, 3725000 gives 3725 s, which is
        // "01:02:05", and 125000 gives "02:05".
        int seconds = duration / 1000;
        int hh = seconds / 3600;
        int mm = seconds % 3600 / 60;
        int ss = seconds % 60;
        if (hh > 0) {
            // Locale.US keeps the digits ASCII whatever the device language.
            return String.format(Locale.US, "%02d:%02d:%02d", hh, mm, ss);
        }
        return String.format(Locale.US, "%02d:%02d", mm, ss);
    }
}
