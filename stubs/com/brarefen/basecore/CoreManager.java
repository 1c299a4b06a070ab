// Stand-in for the ad SDK's action gate: no ad; the action runs at once.
package com.brarefen.basecore;

import android.app.Activity;

public class CoreManager {

    private static final CoreManager INSTANCE = new CoreManager();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
    }

    public void runAction(Activity activity, ActionCallback callback) {
        callback.onComplete();
    }

    public interface ActionCallback {
        void onComplete();
    }
}
