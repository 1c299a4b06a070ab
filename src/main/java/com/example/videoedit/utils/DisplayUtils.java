package com.example.videoedit.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Unit conversion on the system display metrics, so callers need no Context.
 */
public class DisplayUtils {

    /**
     * Rounds to the nearest pixel, e.g. 10 dp at density 2.625 gives 26.25, so 26.
     */
    public static int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()));
    }
}
