/*
 * Turns permission strings into names for the permission prompts. getName maps storage, camera and
 * microphone permissions to string resources and any other permission to its last segment.
 * getNames applies getName to a list and joins the distinct names.
 */
package com.brarefen.common.utils;

import android.Manifest;
import android.content.Context;

import com.brarefen.common.R;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Readable names of permissions for the permission prompts.
 */
public class PermissionNames {

    public static String getName(Context context, String permission) {
        switch (permission) {
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            // All three storage permissions share one name.
            case "android.permission.MANAGE_EXTERNAL_STORAGE":
                return context.getString(R.string.common_permission_storage);
            case Manifest.permission.CAMERA:
                return context.getString(R.string.common_permission_camera);
            case Manifest.permission.RECORD_AUDIO:
                return context.getString(R.string.common_permission_microphone);
            default:
                // Keeps the text after the last dot: "android.permission.READ_CONTACTS" gives
                // "READ_CONTACTS". A string with no dot comes back whole, since -1 + 1 = 0.
                return permission.substring(permission.lastIndexOf('.') + 1);
        }
    }

    public static String getNames(Context context, List<String> permissions) {
        // LinkedHashSet drops repeated names but keeps first-seen order, so read and write storage
        // show the storage name once.
        Set<String> names = new LinkedHashSet<>();
        for (String permission : permissions) {
            names.add(getName(context, permission));
        }
        // Names are joined with the ideographic comma; an empty list gives an empty string.
        return String.join("、", names);
    }
}
