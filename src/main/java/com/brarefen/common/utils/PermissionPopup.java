/*
 * Acts as the XXPermissions interceptor that shows a top-of-screen explanation while the
 * permission request runs. launchPermissionRequest builds the text, starts the library's
 * PermissionFragment and schedules the popup on the main thread. finishPermissionRequest clears
 * the requesting flag and hides the popup, so a request that ends before the delay fires never
 * shows it. Grant and denial results go straight to the caller's callback.
 */
package com.brarefen.common.utils;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.PermissionFragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.brarefen.common.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PermissionPopup implements IPermissionInterceptor {

    /**
     * Maps a permission string to its explanation; only entries for ungranted permissions are
     * used.
     */
    private Map<String, String> descriptions;
    /**
     * Built on the first show and reused by this instance afterwards, with only its message text
     * replaced.
     */
    private PopupWindow popupWindow;
    /**
     * Shared by all instances; it runs the delayed show on the main looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when a request starts and cleared when it finishes; the delayed show checks it, so a
     * finished request shows nothing.
     */
    private boolean requesting;

    public PermissionPopup(Map<String, String> descriptions) {
        this.descriptions = descriptions;
    }

    @Override
    public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> permissions, @Nullable OnPermissionCallback callback) {
        requesting = true;
        List<String> deniedPermissions = XXPermissions.getDenied(activity, permissions);
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        int orientation = activity.getResources().getConfiguration().orientation;

        StringBuffer buffer = new StringBuffer();
        // Explanations of ungranted permissions are appended back to back with no separator, and
        // empty or missing entries are skipped. If none remain, a generic string naming the denied
        // permissions is used instead.
        for (String permission : permissions) {
            if (XXPermissions.isGranted(activity, permission)) {
                continue;
            }
            if (!StringUtils.isEmpty(descriptions.get(permission))) {
                buffer.append(descriptions.get(permission));
            }
        }
        if (StringUtils.isEmpty(buffer.toString())) {
            buffer.append(activity.getString(R.string.common_permission_message, PermissionNames.getNames(activity, deniedPermissions)));
        }

        // The fragment receives a new ArrayList holding the same permissions, together with this
        // interceptor.
        PermissionFragment.launch(activity, new ArrayList<>(permissions), this, callback);
        // 延迟 300ms 弹出说明弹窗
        mainHandler.postDelayed(() -> {
            showIfAlive(activity, viewGroup, buffer);
        }, 300);
    }

    @Override
    public void finishPermissionRequest(@NonNull Activity activity, @NonNull List<String> permissions, boolean skipRequest, @Nullable OnPermissionCallback callback) {
        requesting = false;
        dismiss();
    }

    @Override
    public void grantedPermissionRequest(@NonNull Activity activity, @NonNull List<String> permissions, @NonNull List<String> grantedPermissions, boolean allGranted, @Nullable OnPermissionCallback callback) {
        // With a null callback there is nobody to notify, so the result is dropped.
        if (callback == null) {
            return;
        }
        callback.onGranted(grantedPermissions, allGranted);
    }

    @Override
    public void deniedPermissionRequest(@NonNull Activity activity, @NonNull List<String> permissions, @NonNull List<String> deniedPermissions, boolean doNotAskAgain, @Nullable OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onDenied(deniedPermissions, doNotAskAgain);
    }

    private void showIfAlive(Activity activity, ViewGroup viewGroup, StringBuffer buffer) {
        if (!requesting) {
            return;
        }
        // isDestroyed exists only from API 17, hence the version guard; on older releases only
        // isFinishing is checked.
        if (activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return;
        }
        show(activity, viewGroup, buffer.toString());
    }

    private void show(Activity activity, ViewGroup viewGroup, String description) {
        if (popupWindow == null) {
            View content = LayoutInflater.from(activity).inflate(R.layout.vtb_permission_description_popup, viewGroup, false);
            popupWindow = new PopupWindow(activity);
            popupWindow.setContentView(content);
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
        }

        TextView tvDesc = popupWindow.getContentView().findViewById(R.id.tv_permission_description_message);
        tvDesc.setText(description);

        // Anchored at the top of the decor view, at full width and wrapped height, with a
        // transparent background and outside touches allowed.
        popupWindow.showAtLocation(viewGroup, Gravity.TOP, 0, 0);
    }

    private void dismiss() {
        if (popupWindow == null) {
            return;
        }
        if (!popupWindow.isShowing()) {
            return;
        }
        popupWindow.dismiss();
    }

}
