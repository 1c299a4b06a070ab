package com.fensavo.edit02.widget.view.wave;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Audio waveform strip; only the layouts name it, so it is a plain view.
 */
public class WaveformCropView extends View {

    /**
     * Layout inflation calls this constructor; no other one is provided.
     */
    public WaveformCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
