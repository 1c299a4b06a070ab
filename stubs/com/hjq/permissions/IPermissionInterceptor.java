// Replacement for XXPermissions' IPermissionInterceptor.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {

    default void launchPermissionRequest(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment.launch(activity, new java.util.ArrayList<>(permissions), this, callback);
    }

    default void finishPermissionRequest(Activity activity, List<String> permissions, boolean skipRequest, OnPermissionCallback callback) {
    }

    default void grantedPermissionRequest(Activity activity, List<String> permissions, List<String> granted, boolean allGranted, OnPermissionCallback callback) {
        if (callback != null) callback.onGranted(granted, allGranted);
    }

    default void deniedPermissionRequest(Activity activity, List<String> permissions, List<String> denied, boolean doNotAskAgain, OnPermissionCallback callback) {
        if (callback != null) callback.onDenied(denied, doNotAskAgain);
    }
}
