/*
 * Adapts a ConfirmDialog.OnDialogClickListener to the ConfirmCallback that ConfirmDialog.show
 * takes, so each button reaches the listener unchanged.
 */
package com.brarefen.common.widget.dialog;

import android.content.Context;

/**
 * The confirm dialog for callers that listen with {@link ConfirmDialog.OnDialogClickListener}.
 */
public class DialogUtil {

    public static void showConfirmDialog(Context context, String title, String message,
                                         ConfirmDialog.OnDialogClickListener listener) {
        // The dialog returned by show is dropped, so callers of this method cannot dismiss it
        // themselves.
        ConfirmDialog.show(context, title, message, new DialogCallbacks.ConfirmCallback() {
            @Override
            public void confirm() {
                listener.confirm();
            }

            @Override
            public void cancel() {
                listener.cancel();
            }
        });
    }
}
