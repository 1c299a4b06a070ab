/*
 * Builds and shows a two-button AlertDialog whose confirm and cancel buttons call the matching
 * ConfirmCallback method, and returns the shown dialog so the caller can dismiss it.
 */
package com.brarefen.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.brarefen.common.R;

/**
 * Confirm/cancel dialog with a title and a message.
 */
public class ConfirmDialog {

    /**
     * The callback must be non-null. A back press closes the dialog without calling either method,
     * because no cancel listener is set.
     */
    public static AlertDialog show(Context context, String title, String message, DialogCallbacks.ConfirmCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.common_confirm, (d, which) -> callback.confirm())
                .setNegativeButton(R.string.common_cancel, (d, which) -> callback.cancel())
                .create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog showConfirm(Context context, String title, String message, DialogCallbacks.ConfirmCallback callback) {
        return show(context, title, message, callback);
    }

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }
}
