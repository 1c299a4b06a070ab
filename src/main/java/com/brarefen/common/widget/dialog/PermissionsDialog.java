/*
 * Shows a non-cancelable consent dialog from its own layout and forwards each of four text taps to
 * a DialogListener. The two link taps leave it open, while disagree and agree close it first.
 */
package com.brarefen.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.brarefen.common.R;

/**
 * First-launch privacy consent: links to the privacy policy and the user agreement, and the
 * disagree and agree buttons.
 */
public class PermissionsDialog extends Dialog {

    private final DialogListener listener;

    public PermissionsDialog(Activity activity, DialogListener listener) {
        super(activity);
        this.listener = listener;
        // Back presses cannot close it, so the user leaves only through disagree or agree.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permissions);
        findViewById(R.id.tv_privacy).setOnClickListener(v -> listener.onPrivacyClick());
        findViewById(R.id.tv_agreement).setOnClickListener(v -> listener.onAgreementClick());
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            // Dismissing before the callback means the dialog is already closed when the listener
            // acts, for example if it finishes the activity.
            dismiss();
            listener.onDisagree();
        });
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            dismiss();
            listener.onAgree();
        });
    }

    public interface DialogListener {
        void onPrivacyClick();

        void onAgreementClick();

        void onDisagree();

        void onAgree();
    }
}
