/*
 * Decides which crop handle a touch falls on and measures the touch's offset from that handle, for
 * a rectangle given as four floats. getHandleAt tests square zones of half-width threshold around
 * each corner, bands along each edge and the interior, and its order follows the global
 * free-aspect flag read from CropView. computeHandleDelta then takes the chosen handle and the
 * touch-down point and returns the offset to the grabbed edge, corner or centre; getHandleSizePx
 * supplies a 24 dp size in pixels.
 */
package com.fensavo.edit02.widget.view.crop.math;

import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;

import com.fensavo.edit02.widget.view.cropview.window.CropView;
import com.fensavo.edit02.widget.view.cropview.window.handle.CropHandle;

/** Pure hit-test and delta math for crop handles. */
public final class CropHandleHelper {

  /**
   * Returns the handle whose touch zone contains (x, y), or {@code null} if none.
   *
   * <p>Corners are checked first. In fixed-aspect mode the inside region maps to
   * {@link CropHandle#CENTER} before the edges are checked; otherwise the edges are checked
   * first and the inside region last.
   */
  public static CropHandle getHandleAt(
      float x,
      float y,
      float bitmapLeft,
      float bitmapTop,
      float bitmapRight,
      float bitmapBottom,
      float threshold) {
    // Corners win where zones overlap, since the edge tests also match within threshold of a
    // corner along the perpendicular axis.
    if (isNearCorner(x, y, bitmapLeft, bitmapTop, threshold)) return CropHandle.TOP_LEFT;
    if (isNearCorner(x, y, bitmapRight, bitmapTop, threshold)) return CropHandle.TOP_RIGHT;
    if (isNearCorner(x, y, bitmapLeft, bitmapBottom, threshold)) return CropHandle.BOTTOM_LEFT;
    if (isNearCorner(x, y, bitmapRight, bitmapBottom, threshold)) return CropHandle.BOTTOM_RIGHT;
    if (isInside(x, y, bitmapLeft, bitmapTop, bitmapRight, bitmapBottom) && isFixedAspect())
      return CropHandle.CENTER;
    if (isOnHorizontalEdge(x, bitmapLeft, bitmapRight, bitmapTop, y, threshold))
      return CropHandle.TOP;
    if (isOnHorizontalEdge(x, bitmapLeft, bitmapRight, bitmapBottom, y, threshold))
      return CropHandle.BOTTOM;
    if (isOnVerticalEdge(y, bitmapTop, bitmapBottom, bitmapLeft, x, threshold)) return CropHandle.LEFT;
    if (isOnVerticalEdge(y, bitmapTop, bitmapBottom, bitmapRight, x, threshold)) return CropHandle.RIGHT;
    if (isInside(x, y, bitmapLeft, bitmapTop, bitmapRight, bitmapBottom) && !isFixedAspect())
      return CropHandle.CENTER;
    return null;
  }

  /**
   * Reads static state in CropView, so the result can change between calls without any argument
   * changing.
   */
  private static boolean isFixedAspect() {
    return !CropView.isFreeAspect();
  }

  private static boolean isNearCorner(float x, float y, float cx, float cy, float threshold) {
    return Math.abs(x - cx) <= threshold && Math.abs(y - cy) <= threshold;
  }

  private static boolean isOnHorizontalEdge(
      float x, float left, float right, float edgeY, float y, float threshold) {
    // Strict bounds exclude points level with the side lines; the corner zones cover those ends.
    return x > left && x < right && Math.abs(y - edgeY) <= threshold;
  }

  private static boolean isOnVerticalEdge(
      float y, float top, float bottom, float edgeX, float x, float threshold) {
    return Math.abs(x - edgeX) <= threshold && y > top && y < bottom;
  }

  private static boolean isInside(
      float x, float y, float left, float top, float right, float bottom) {
    return x > left && x < right && y > top && y < bottom;
  }

  public static Pair<Float, Float> computeHandleDelta(
      CropHandle handle,
      float downX,
      float downY,
      float left,
      float top,
      float right,
      float bottom) {
    if (handle == null) {
      return null;
    }

    float dx = 0;
    float dy = 0;

    // Edge handles fill only their own axis, leaving the other at zero. Example: TOP_LEFT with
    // left 100, top 50 and touch (104, 47) gives (-4, 3).
    switch (handle) {
      case TOP_LEFT:
        dx = left - downX;
        dy = top - downY;
        break;

      case TOP_RIGHT:
        dx = right - downX;
        dy = top - downY;
        break;

      case BOTTOM_LEFT:
        dx = left - downX;
        dy = bottom - downY;
        break;

      case BOTTOM_RIGHT:
        dx = right - downX;
        dy = bottom - downY;
        break;

      case TOP:
        dy = top - downY;
        break;

      case BOTTOM:
        dy = bottom - downY;
        break;

      case RIGHT:
        dx = right - downX;
        break;

      case LEFT:
        dx = left - downX;
        break;

      // With rect 0..200 by 0..100 and touch (80, 40), the centre is (100, 50) and the delta (20,
      // 10).
      case CENTER:
        // Move the whole rectangle: delta from the touch point to the rect's center.
        float centerX = (left + right) / 2f;
        float centerY = (top + bottom) / 2f;
        dx = centerX - downX;
        dy = centerY - downY;
        break;
    }
    return new Pair<>(dx, dy);
  }

  public static float getHandleSizePx(Context context) {
    // 24 dp scaled by display density, so 48 px at density 2.0.
    return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24,
            context.getResources().getDisplayMetrics());
  }
}
