// Stands for warkiz IndicatorSeekBar's com.warkiz.widget.OnSeekChangeListener.
package com.warkiz.widget;

/**
 * Listener of an IndicatorSeekBar.
 */
public interface OnSeekChangeListener {

    /**
     * The progress changed.
     */
    void onSeeking(SeekParams seekParams);

    /**
     * The user touched the thumb.
     */
    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    /**
     * The user let go of the thumb.
     */
    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
