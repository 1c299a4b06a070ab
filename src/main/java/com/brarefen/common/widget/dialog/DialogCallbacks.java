package com.brarefen.common.widget.dialog;

/**
 * Callbacks of the common dialogs.
 */
public interface DialogCallbacks {

    /**
     * confirm runs from the positive button and cancel from the negative one in ConfirmDialog.
     */
    interface ConfirmCallback {
        void confirm();

        void cancel();
    }
}
