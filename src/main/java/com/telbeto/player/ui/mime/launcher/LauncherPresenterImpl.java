package com.telbeto.player.ui.mime.launcher;

/**
 * Launch needs no loading of its own: it hides the loading state and goes on to the main screen.
 */
public class LauncherPresenterImpl implements LauncherPresenter {

    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void launch() {
        // Loading is hidden before the splash screen is left.
        view.hideLoading();
        view.toMain();
    }
}
