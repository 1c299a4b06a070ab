package com.telbeto.player.ui.mime.launcher;

import com.brarefen.common.base.BasePresenter;

/**
 * Starts the app once the user has agreed to the privacy terms.
 */
public interface LauncherPresenter extends BasePresenter {
    /**
     * Call only after consent; hides loading, then opens the main screen.
     */
    void launch();
}
