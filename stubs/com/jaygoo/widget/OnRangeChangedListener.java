// Stands for OnRangeChangedListener of Jay-Goo's RangeSeekBar v3 (com.github.Jay-Goo:RangeSeekBar), which no registry serves.
package com.jaygoo.widget;

/**
 * Receives the thumb values of a {@link RangeSeekBar} while the user drags and when code sets
 * them.
 */
public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
