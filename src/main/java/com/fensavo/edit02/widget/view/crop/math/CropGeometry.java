package com.fensavo.edit02.widget.view.crop.math;

import android.graphics.Rect;

/** Stateless math helpers for crop math. */
public final class CropGeometry {

  /**
   * A zero height gives Infinity, or NaN if the width is also zero. 1920 by 1080 gives about 1.78.
   */
  public static float aspectRatio(Rect r) {
    return (float) r.width() / r.height();
  }

  public static float offsetScaled(
      float targetImageIndex, float currentLeftIdx, float px, float bitmapToView) {
    return (px - targetImageIndex) / bitmapToView + currentLeftIdx;
  }

  public static float rangeRatio(float left, float leftIdx, float px, float totalW) {
    return (px - left) / (totalW - leftIdx);
  }

  public static float pointOffset(float left, float leftIdx, float px, float totalW) {
    return leftIdx - totalW * (px - left);
  }

  public static float divideDelta(float leftDeg, float leftIdx, float bitmapToView) {
    return (leftIdx - leftDeg) / bitmapToView;
  }

  public static float scaleDelta(float left, float leftIdx, float bitmapToView) {
    return bitmapToView * (leftIdx - left);
  }

  public static float offsetBack(float px, float bitmapToView, float mult, float rightIdx) {
    return mult - (bitmapToView - px) / rightIdx;
  }

  /**
   * With left 10, index 2, add 5 and topIdx 4, this gives 4 * 3 + 10 = 22.
   */
  public static float lerp(float left, float index, float add, float topIdx) {
    return topIdx * (add - index) + left;
  }
}
