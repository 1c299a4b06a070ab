package com.brinelin.projectionscreen03.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import com.brinelin.projectionscreen03.databinding.VbaDialogWaveLoadingBinding;

import vuiu.tumivtierb.flio.R;

/**
 * Progress dialog of a running conversion: percentage, then the outcome (state 1 success, 2
 * failure). It cannot be dismissed by the user until an outcome is set.
 */
public class WaveLoadingDialog extends Dialog {
    private final VbaDialogWaveLoadingBinding binding;

    public WaveLoadingDialog(Activity activity) {
        super(activity);
        binding = VbaDialogWaveLoadingBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        // Back and outside touches are ignored while the conversion runs; setState turns them on
        // again.
        setCancelable(false);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100 before both the bar and the text, e.g. 130 gives "100%" and -5 gives
        // "0%".
        int value = Math.max(0, Math.min(100, progress));
        binding.progressBar.setProgress(value);
        binding.tvProgress.setText(value + "%");
    }

    public void setState(int state) {
        if (state == 1) {
            binding.tvState.setText(R.string.vba_format_state_success);
        } else if (state == 2) {
            binding.tvState.setText(R.string.vba_format_state_failure);
        }
        // Any state makes the dialog cancelable. Values other than 1 and 2 leave the text
        // unchanged.
        setCancelable(true);
    }
}
