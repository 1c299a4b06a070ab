// Replacement for XXPermissions' PermissionFragment: a headless fragment that asks the platform for the permissions and reports the answer through the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 1025;
    private ArrayList<String> permissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;

    public static void launch(Activity activity, ArrayList<String> permissions, IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (permissions != null && !permissions.isEmpty()) {
            // Every name goes through the runtime dialog here; XXPermissions sends special
            // permissions such as SYSTEM_ALERT_WINDOW to their settings pages instead.
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
        if (requestCode != REQUEST_CODE) return;
        Activity activity = requireActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
        }
        List<String> all = permissions;
        permissions = null;
        if (denied.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, all, granted, true, callback);
        } else {
            boolean doNotAskAgain = false;
            for (String name : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) doNotAskAgain = true;
            }
            interceptor.deniedPermissionRequest(activity, all, denied, doNotAskAgain, callback);
            if (!granted.isEmpty()) interceptor.grantedPermissionRequest(activity, all, granted, false, callback);
        }
        interceptor.finishPermissionRequest(activity, all, false, callback);
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
