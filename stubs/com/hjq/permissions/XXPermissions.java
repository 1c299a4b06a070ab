// Replacement for XXPermissions' request builder, under the names the app calls, on the platform's permission API.
package ILil.I1I.IL1Iii;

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

public final class l1IIi1u4e28 {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private Iu4e28iL interceptor;

    private l1IIi1u4e28(Activity activity) {
        this.activity = activity;
    }

    /** with(Fragment) */
    public static l1IIi1u4e28 Lil(Fragment fragment) {
        return new l1IIi1u4e28(fragment.requireActivity());
    }

    /** with(Activity) */
    public static l1IIi1u4e28 IL丨丨l(Activity activity) {
        return new l1IIi1u4e28(activity);
    }

    /** permission(String...) */
    public l1IIi1u4e28 I丨iL(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /** interceptor(IPermissionInterceptor) */
    public l1IIi1u4e28 I1I(Iu4e28iL interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** request(OnPermissionCallback) */
    public void L丨1丨1丨I(ILL callback) {
        Iu4e28iL chosen = interceptor != null ? interceptor : new Iu4e28iL() {
        };
        if (l丨Li1LL(activity, permissions.toArray(new String[0]))) {
            chosen.ILil(activity, permissions, new ArrayList<>(permissions), true, callback);
            chosen.I1I(activity, permissions, true, callback);
            return;
        }
        chosen.IL1Iii(activity, permissions, callback);
    }

    /** isGranted(Context, String...) */
    public static boolean l丨Li1LL(Context context, String... names) {
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** getDenied(Activity, List) */
    public static List<String> IL1Iii(Activity activity, List<String> names) {
        List<String> denied = new ArrayList<>();
        for (String name : names) {
            if (!l丨Li1LL(activity, name)) denied.add(name);
        }
        return denied;
    }

    /** startPermissionActivity(Context, String...): the app's page in the system settings */
    public static void lIi丨I(Context context, String... names) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
