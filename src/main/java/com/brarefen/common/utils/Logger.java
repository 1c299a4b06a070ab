/*
 * Gates all Android logging behind one static switch that starts off, so nothing is written until
 * setEnabled(true) is called; logError writes to Log.e under the same check.
 */
package com.brarefen.common.utils;

import android.util.Log;

public class Logger
{
    private static boolean enabled = false;

    public static void error(String format, Object... args)
    {
        printLog(Log.ERROR, null, format, args);
    }

    public static void debug(String format, Object... args)
    {
        printLog(Log.DEBUG, null, format, args);
    }

    public static void logError(String tag, String log) {
        if (enabled) {
            Log.e(tag, log);
        }
    }

    public static void setEnabled(boolean enabled)
    {
        Logger.enabled = enabled;
    }

    /**
     * The format argument becomes the log tag, and with no Throwable the args are joined with no
     * separator, so debug("Tag", 1, "a") logs "1a" under tag "Tag"; error and debug always pass a
     * null Throwable.
     */
    private static void printLog(int type, Throwable t, String format, Object... args)
    {
        if (!enabled) return;

        String msg = "";
        if (t == null)
        {
            if (args != null && args.length > 0)
            {
                for (Object arg : args)
                {
                    msg += arg;
                }
            }
        }
        else
        {
            msg = String.format("%1$s\n%2$s", t.getMessage(), Log.getStackTraceString(t));
        }
        Log.println(type, format, msg);
    }
}
