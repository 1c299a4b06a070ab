// Stand-in for the ad SDK's helper that runs an action after an ad: no ad; the action runs at once.
package com.brarefen.basecore;

import android.app.Activity;

public class CoreHelper {

    private static final CoreHelper INSTANCE = new CoreHelper();

    public static CoreHelper getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
    }

    public void performAction(Activity activity, Callback callback) {
        callback.onComplete();
    }

    public void requestAndRun(Activity activity, Callback callback) {
        callback.onComplete();
    }

    public interface Callback {
        void onComplete();
    }
}
