package com.telbeto.player.common;

import com.brarefen.common.utils.Logger;
import com.brarefen.common.base.VTBApplication;

/**
 * The program's application: the channel it reports to the ad SDK and the privacy page it hands
 * to the privacy screen.
 */
public class App extends VTBApplication {

    /**
     * Public and non-final, so other code may change these before they are read.
     */
    public static String channel = "official";
    public static String appPrivacy = "privacy";

    /**
     * Nothing in the app collects data before consent, so there is no SDK to start here beyond the
     * ad SDK, which the launcher initialises itself.
     */
    @Override
    public void initSdk() {
        // Only logs the channel, as set at this point.
        Logger.debug("initSdk channel=%s", channel);
    }
}
