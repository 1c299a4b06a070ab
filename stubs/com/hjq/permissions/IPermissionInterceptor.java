// Replacement for XXPermissions' IPermissionInterceptor, under the names the app calls: IL1Iii = launch, I1I = finish, ILil = granted, I丨L = denied.
package ILil.I1I.IL1Iii;

import android.app.Activity;

import java.util.List;

public interface Iu4e28iL {

    default void IL1Iii(Activity activity, List<String> permissions, ILL callback) {
        lIu4e28II.Ilil(activity, new java.util.ArrayList<>(permissions), this, callback);
    }

    default void I1I(Activity activity, List<String> permissions, boolean skipRequest, ILL callback) {
    }

    default void ILil(Activity activity, List<String> permissions, List<String> granted, boolean allGranted, ILL callback) {
        if (callback != null) callback.ILil(granted, allGranted);
    }

    default void I丨L(Activity activity, List<String> permissions, List<String> denied, boolean doNotAskAgain, ILL callback) {
        if (callback != null) callback.IL1Iii(denied, doNotAskAgain);
    }
}
