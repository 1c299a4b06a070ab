// Stands for warkiz IndicatorSeekBar's com.warkiz.widget.OnSeekChangeListener, under the names the code overrides.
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
     * The user touched the thumb (onStartTrackingTouch).
     */
    void IL1Iii(IndicatorSeekBar seekBar);

    /**
     * The user let go of the thumb (onStopTrackingTouch).
     */
    void ILil(IndicatorSeekBar seekBar);
}
