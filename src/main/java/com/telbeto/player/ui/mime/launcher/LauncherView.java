package com.telbeto.player.ui.mime.launcher;

/**
 * What the launcher presenter drives on the splash screen.
 */
public interface LauncherView {
    void hideLoading();

    /**
     * Leaves the splash screen for the main screen.
     */
    void toMain();
}
