// Stands for BubbleSeekBar of xw.repo (com.xw.repo:bubbleseekbar), which no registry here serves.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The layouts only place this bar, so it is the platform seek bar under the library's name.
 */
public class BubbleSeekBar extends SeekBar {

    public BubbleSeekBar(Context context) {
        super(context);
    }

    /**
     * Reads only SeekBar attributes, not the library's.
     */
    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
