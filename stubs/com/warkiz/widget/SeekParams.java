// Stands for warkiz IndicatorSeekBar's com.warkiz.widget.SeekParams.
package com.warkiz.widget;

/**
 * State of a seek bar when its progress changes.
 */
public class SeekParams {

    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.progressFloat = progress;
        this.fromUser = fromUser;
    }
}
