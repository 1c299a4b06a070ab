package com.fensavo.edit02.widget.view.wave;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Start or end marker over the audio waveform; only the layouts name it, so it is a plain view.
 */
public class MarkerCropView extends View {

    /**
     * Only the two-argument constructor that layout inflation calls is provided.
     */
    public MarkerCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
