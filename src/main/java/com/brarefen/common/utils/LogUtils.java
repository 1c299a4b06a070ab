package com.brarefen.common.utils;

import android.util.Log;

/**
 * Debug logging, in the presenter-style screens' naming.
 */
public class LogUtils {

    public static void d(String tag, String message) {
        // Always logs, unlike Logger, which is off until setEnabled(true).
        Log.d(tag, message);
    }
}
