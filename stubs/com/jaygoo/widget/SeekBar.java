// Stands for the thumb class SeekBar of Jay-Goo's RangeSeekBar v3 (com.github.Jay-Goo:RangeSeekBar), which no registry serves.
package com.jaygoo.widget;

/**
 * One thumb of a {@link RangeSeekBar}: not a View of its own, it holds the thumb's value, which
 * the bar keeps inside its range.
 */
public class SeekBar {

    private final RangeSeekBar rangeSeekBar;
    float progress;

    SeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }

    public float getProgress() {
        return progress;
    }

    /** Where the thumb sits between the ends of the range, from 0 to 1. */
    float getPercent() {
        float span = rangeSeekBar.getMaxProgress() - rangeSeekBar.getMinProgress();
        return span <= 0 ? 0 : (progress - rangeSeekBar.getMinProgress()) / span;
    }
}
