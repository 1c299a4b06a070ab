/*
 * Thin wrapper over SharedPreferences. String values go to the file named by prefsFileName, while
 * the privacy-consent flag lives in a separate file under the key "type". Writes use commit, so
 * they finish before returning.
 */
package com.brarefen.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    /**
     * Public and mutable; changing it sends every later putString and getString call to another
     * file.
     */
    public static String prefsFileName = "vSP";

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        // Returns commit's result, which is false when the write failed.
        return edit.commit();
    }

    public static boolean isPrivacyAgreed(Context context) {
        // Gives false when consent was never recorded.
        return context.getSharedPreferences("argee_privacy", Context.MODE_PRIVATE).getBoolean("type", false);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * 是否同意隐私协议
     */
    public static void setPrivacyAgreed(Context context, boolean flag) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("argee_privacy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putBoolean("type", flag);
        editor.commit();
    }
}
