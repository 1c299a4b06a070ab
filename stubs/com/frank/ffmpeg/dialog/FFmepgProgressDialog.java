// Stands for FFmpegAndroid's com.frank.ffmpeg.dialog.FFmepgProgressDialog (vendored AAR, not served).
package com.frank.ffmpeg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Dialog with a title and a 0..100 progress bar, shown while ffmpeg runs.
 */
public class FFmepgProgressDialog extends Dialog {

    public FFmepgProgressDialog(Context context) {
        super(context);
    }

    /**
     * Builds the dialog once; the setters keep working on the created dialog, so the callers set
     * the title and progress after create().
     */
    public static class Builder {

        private final Context context;
        private final TextView title;
        private final ProgressBar progressBar;
        private final LinearLayout content;

        public Builder(Context context) {
            this.context = context;
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(pad, pad, pad, pad);
            title = new TextView(context);
            content.addView(title);
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            content.addView(progressBar, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        public Builder setTitle(String text) {
            title.setText(text);
            return this;
        }

        public Builder setProgress(int progress) {
            progressBar.setProgress(progress);
            return this;
        }

        public Builder setOnClick(View.OnClickListener listener) {
            content.setOnClickListener(listener);
            return this;
        }

        public FFmepgProgressDialog create() {
            FFmepgProgressDialog dialog = new FFmepgProgressDialog(context);
            dialog.setContentView(content);
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
