package com.brarefen.common.utils;

/**
 * Short toasts, in the presenter-style screens' naming.
 */
public class ToastUtils {

    /**
     * Same behaviour as ToastHelper.show; both names end in the same toast.
     */
    public static void show(String message) {
        ToastHelper.show(message);
    }
}
