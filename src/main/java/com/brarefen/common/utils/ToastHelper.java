package com.brarefen.common.utils;

import android.widget.Toast;

import com.brarefen.common.base.VTBApplication;

/**
 * Short toasts from anywhere in the app.
 */
public class ToastHelper {

    /**
     * Uses the application instance as context, so no activity reference is needed or held.
     */
    public static void show(String message) {
        Toast.makeText(VTBApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
