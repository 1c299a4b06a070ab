// Replacement for XXPermissions' request builder, on the platform's permission API.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor chosen = interceptor != null ? interceptor : new IPermissionInterceptor() {
        };
        if (isGranted(activity, permissions.toArray(new String[0]))) {
            chosen.grantedPermissionRequest(activity, permissions, new ArrayList<>(permissions), true, callback);
            chosen.finishPermissionRequest(activity, permissions, true, callback);
            return;
        }
        chosen.launchPermissionRequest(activity, permissions, callback);
    }

    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            // Only the platform's runtime check is asked here, the same way for every name;
            // XXPermissions gives special permissions, such as overlay or all-files access, checks
            // of their own, which this stub lacks.
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static List<String> getDenied(Activity activity, List<String> names) {
        List<String> denied = new ArrayList<>();
        for (String name : names) {
            if (!isGranted(activity, name)) denied.add(name);
        }
        return denied;
    }

    /** The app's page in the system settings. */
    public static void startPermissionActivity(Context context, String... names) {
        // The names are ignored and the app's details page always opens, whereas XXPermissions
        // opens the settings page that fits the given permissions when it can.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
