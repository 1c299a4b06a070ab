/*
 * Checks PermissionManager's storage request in two rounds on one plain AppCompatActivity. The
 * first request is answered with a denial, and its callback must receive false. The second request
 * then finds the permission marked as permanently denied and shows a settings dialog; its negative
 * button must report false again. The answers list collects each callback value in order.
 */
package com.brarefen.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The storage request every picker waits on: the user's answer reaches the caller as it was
 * given, and a refusal is remembered so that the next request leads to the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    /**
     * Filled by the callback passed in request, one entry per reported answer, so its size counts
     * the callbacks.
     */
    private final List<Boolean> answers = new ArrayList<>();

    @Test
    public void refusalIsReportedAndLeadsToSettingsNextTime() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        request(activity);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Robolectric does not answer a permission request by itself, so the test delivers the
        // denial through onRequestPermissionsResult with the request code and permissions the
        // shadow recorded.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(false), answers);

        request(activity);
        assertTrue(PermissionManager.isPermanentlyDenied(activity, Manifest.permission.READ_EXTERNAL_STORAGE));
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        settings.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(false, false), answers);
    }

    private void request(AppCompatActivity activity) {
        PermissionManager.requestFromActivity(activity, true, false, "", "", false, new HashMap<>(),
                answers::add, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Idling the main looper lets any posted callback or dialog run before the assertions.
        ShadowLooper.idleMainLooper();
    }
}
