package com.fensavo.edit02.utils;

import android.content.Context;

/**
 * Resource and size helpers that take the Context to read from.
 */
public class UIUtils {

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static int dp2Px(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which is
        // 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
