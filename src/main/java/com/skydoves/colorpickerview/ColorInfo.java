package com.skydoves.colorpickerview;

import androidx.annotation.ColorInt;

/**
 * ColorInfo is that can obtain color informations.
 * */
public class ColorInfo {

  /**
   * Only the color is exposed; the hex string and RGB array are derived once here and kept
   * alongside it.
   */
  private
  @ColorInt
  int color;
  private String hexValue;
  private int[] rgbValues;

  public ColorInfo(@ColorInt int color) {
    this.color = color;
    this.hexValue = ColorUtils.toHexString(color);
    this.rgbValues = ColorUtils.toRgbArray(color);
  }

  /**
   * Get the color.
   *
   * @return the color this info was created with.
   * */
  public
  @ColorInt
  int getColor() {
    return color;
  }
}
