// Stand-in for the ad SDK's page hooks: shows nothing in the containers and pages it is given.
package com.brarefen.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class BaseCoreManager {

    private static final BaseCoreManager INSTANCE = new BaseCoreManager();

    public static BaseCoreManager getInstance() {
        return INSTANCE;
    }

    public void attachToContainer(Activity activity, ViewGroup container) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void show(Activity activity, DisplayType type) {
    }

    public void attachView(Activity activity, ViewGroup container) {
    }

    public void onPageResume(Activity activity, PageKey key) {
    }
}
