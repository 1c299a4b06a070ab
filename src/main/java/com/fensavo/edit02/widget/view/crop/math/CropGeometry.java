/*
 * Rearranges width / height = ratio to solve for one rectangle coordinate or dimension, given the
 * others and a target aspect ratio.
 */
package com.fensavo.edit02.widget.view.crop.math;

import android.graphics.Rect;

/** Stateless math helpers for crop math. */
public final class CropGeometry {

  public static float aspectRatio(Rect r) {
    // Integer sizes are cast before dividing, so 3 by 2 gives 1.5; a zero height gives infinity or
    // NaN, not an exception.
    return (float) r.width() / r.height();
  }

  public static float calculateBottom(
      float left, float top, float right, float targetAspectRatio) {
    // Keeps top fixed: left 0, right 8, top 1 and ratio 2 give 8 / 2 + 1 = 5.
    return (right - left) / targetAspectRatio + top;
  }

  public static float aspectRatio(float left, float top, float right, float bottom) {
    return (right - left) / (bottom - top);
  }

  public static float calculateLeft(float top, float right, float bottom, float targetAspectRatio) {
    return right - targetAspectRatio * (bottom - top);
  }

  public static float calculateHeight(float left, float right, float targetAspectRatio) {
    return (right - left) / targetAspectRatio;
  }

  public static float calculateWidth(float top, float bottom, float targetAspectRatio) {
    return targetAspectRatio * (bottom - top);
  }

  public static float calculateTop(float left, float right, float bottom, float targetAspectRatio) {
    // Keeps bottom fixed and places top above it, mirroring calculateBottom.
    return bottom - (right - left) / targetAspectRatio;
  }

  /**
   * With left 10, top 2, bottom 5 and ratio 4, this gives 4 * 3 + 10 = 22.
   */
  public static float calculateRight(float left, float top, float bottom, float targetAspectRatio) {
    return targetAspectRatio * (bottom - top) + left;
  }
}
