/*
 * Wraps XXPermissions runtime requests for an Activity or a Fragment and remembers refusals in
 * PrefsStore, keyed by the permission string. A public request first reports success if everything
 * is already granted. When forceRefuse is set, handleRationale can then end the flow for a
 * permission whose stored refusal marker still counts as denied. An optional ConfirmDialog may
 * come before the library request. Denials write a time marker for each refused permission, grants
 * erase the markers of granted ones, and isPermanentlyDenied reads those markers on later
 * attempts.
 */
package com.brarefen.common.utils;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.brarefen.common.R;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogCallbacks;

import java.util.List;
import java.util.Map;

public class PermissionManager {

    /**
     * Stores AppInfo.getTimeString(2) under the permission name; isPermanentlyDenied later
     * compares the current time with this string.
     */
    public static void setRequestFlag(Context context, String permission) {
        PrefsStore.putString(context, permission, AppInfo.getTimeString(2));
    }

    /**
     * An empty string is enough to reset the marker, since isPermanentlyDenied treats an empty
     * value as not denied.
     */
    private static void clearRequestFlags(Context context, List<String> permissions) {
        for (String permission : permissions) {
            PrefsStore.putString(context, permission, "");
        }
    }

    /**
     * Walks the permissions in order, clearing the marker of each one already granted. At the
     * first ungranted one judged permanently denied it returns true so the caller stops. With
     * forceRefuse it shows a dialog: confirm opens a settings screen without calling the callback,
     * and cancel reports false. Without forceRefuse it reports false at once. Returns false when
     * no permission qualifies.
     */
    public static boolean handleRationale(Activity activity, boolean forceRefuse, PermissionCallback callback, String... permissions) {
        for (String permission : permissions) {
            if (hasPermissions(activity, permission)) {
                clearRequestFlag(activity, permission);
                continue;
            }
            if (isPermanentlyDenied(activity, permission)) {
                if (forceRefuse) {
                    String description = String.format(activity.getString(R.string.common_warn_permission_01), PermissionNames.getName(activity, permission));
                    ConfirmDialog.show(activity, activity.getString(R.string.common_title_06), description, new DialogCallbacks.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            // All-files access goes to the screen XXPermissions opens for that
                            // permission; every other permission goes to AppSettings.openSettings.
                            if (permission.equals("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                openAppSettings(activity, permission);
                            } else {
                                AppSettings.openSettings(activity);
                            }
                        }

                        @Override
                        public void cancel() {
                            callback.onResult(false);
                        }
                    });
                } else {
                    callback.onResult(false);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * No marker or an empty one means not denied; otherwise the result is true while
     * AppInfo.compareTime of the current time against the stored marker returns zero or less.
     */
    public static boolean isPermanentlyDenied(Context context, String permission) {
        String lastFlag = PrefsStore.getString(context, permission, "");
        if (lastFlag.isEmpty()) {
            return false;
        }
        int diff = AppInfo.compareTime(AppInfo.getCurrentTime(), lastFlag);
        return diff <= 0;
    }

    /**
     * Same flow as requestActivityInternal, but bound to the fragment, with markers read and
     * written through the fragment's Context.
     */
    private static void requestFragmentInternal(final Fragment fragment, boolean showPopup, Map<String, String> descriptions, PermissionCallback callback, String... permissions) {
        XXPermissions.with(fragment)
                .permission(permissions)
                .interceptor(showPopup ? new PermissionPopup(descriptions) : null)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        callback.onResult(allGranted);
                        clearRequestFlags(fragment.getContext(), permissions);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        for (String permission : permissions) {
                            setRequestFlag(fragment.getContext(), permission);
                        }
                        callback.onResult(false);
                    }
                });
    }

    public static void openAppSettings(Context context, String... permission) {
        XXPermissions.startPermissionActivity(context, permission);
    }

    /**
     * Already-granted permissions end with true before any dialog or marker check. Because of the
     * && short-circuit, handleRationale runs only when forceRefuse is set, and its true result
     * ends the request. showConfirm puts a ConfirmDialog with the given title and message in front
     * of the request, and cancelling it reports false.
     */
    public static void requestFromActivity(Activity activity, boolean forceRefuse, boolean showConfirm,
                                           String title, String message, boolean showPopup, Map<String, String> descriptions,
                                           PermissionCallback callback, String... permissions) {
        if (hasPermissions(activity, permissions)) {
            callback.onResult(true);
            return;
        }

        boolean handle = forceRefuse && handleRationale(activity, forceRefuse, callback, permissions);
        if (handle) {
            return;
        }

        if (showConfirm) {
            ConfirmDialog.show(activity, title, message, new DialogCallbacks.ConfirmCallback() {
                @Override
                public void confirm() {
                    requestActivityInternal(activity, showPopup, descriptions, callback, permissions);
                }

                @Override
                public void cancel() {
                    callback.onResult(false);
                }
            });
        } else {
            requestActivityInternal(activity, showPopup, descriptions, callback, permissions);
        }
    }

    /**
     * With showPopup, a PermissionPopup carrying the descriptions map becomes the interceptor;
     * otherwise null is passed as the interceptor.
     */
    private static void requestActivityInternal(Activity activity, boolean showPopup, Map<String, String> descriptions, PermissionCallback callback, String... permissions) {
        XXPermissions.with(activity)
                .permission(permissions)
                .interceptor(showPopup ? new PermissionPopup(descriptions) : null)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // The callback gets allGranted as is, and then only the permissions listed
                        // as granted lose their markers.
                        callback.onResult(allGranted);
                        clearRequestFlags(activity, permissions);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // Each refused permission gets a fresh marker before the callback hears
                        // false, so a later forceRefuse call can find it.
                        for (String permission : permissions) {
                            setRequestFlag(activity, permission);
                        }
                        callback.onResult(false);
                    }
                });
    }

    private static void clearRequestFlag(Context context, String permission) {
        PrefsStore.putString(context, permission, "");
    }

    public static boolean hasPermissions(Context context, String... permission) {
        return XXPermissions.isGranted(context, permission);
    }

    /**
     * Mirrors requestFromActivity, using the fragment's Context for checks and the dialog and its
     * host Activity for handleRationale.
     */
    public static void requestFromFragment(Fragment fragment, boolean forceRefuse, boolean showConfirm,
                                           String title, String message, boolean showPopup, Map<String, String> descriptions,
                                           PermissionCallback callback, String... permissions) {
        if (hasPermissions(fragment.getContext(), permissions)) {
            callback.onResult(true);
            return;
        }

        boolean handle = forceRefuse && handleRationale(fragment.getActivity(), forceRefuse, callback, permissions);
        if (handle) {
            return;
        }

        if (showConfirm) {
            ConfirmDialog.show(fragment.getContext(), title, message, new DialogCallbacks.ConfirmCallback() {
                @Override
                public void confirm() {
                    requestFragmentInternal(fragment, showPopup, descriptions, callback, permissions);
                }

                @Override
                public void cancel() {
                    callback.onResult(false);
                }
            });
        } else {
            requestFragmentInternal(fragment, showPopup, descriptions, callback, permissions);
        }
    }

    /**
     * Receives true only when the permissions are held or the library reports all granted; a
     * cancelled dialog, a refusal or a permanent denial gives false.
     */
    public interface PermissionCallback {
        public void onResult(boolean granted);
    }

}
