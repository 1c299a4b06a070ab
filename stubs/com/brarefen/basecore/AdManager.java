// Stand-in for the ad SDK's ad manager: shows no ad; every callback the app waits on is called at once.
package com.brarefen.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean isAdShowing() {
        return false;
    }

    public void init(Activity activity, String channel, InitCallback callback) {
        callback.onInitComplete();
    }

    public void showSplashAd(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onSplashFinish();
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void showRewardAd(Activity activity, RewardCallback callback) {
        callback.onReward();
    }

    public interface InitCallback {
        void onInitComplete();
    }

    public interface SplashCallback {
        void onSplashFinish();
    }

    public interface RewardCallback {
        void onReward();
    }
}
