// Stand-in for the ad SDK's check before an action: no ad; the action runs at once.
package com.brarefen.basecore;

import android.app.Activity;

public class ActionHelper {

    private static final ActionHelper INSTANCE = new ActionHelper();

    public static ActionHelper getInstance() {
        return INSTANCE;
    }

    public void runAfterCheck(Activity activity, ActionCallback callback) {
        callback.onReady();
    }

    public interface ActionCallback {
        void onReady();
    }
}
