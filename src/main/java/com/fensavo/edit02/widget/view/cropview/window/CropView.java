/*
 * Keeps two rectangles in view pixels: the frame area given by setBounds and the crop rectangle
 * inside it. It draws the crop with the rest of the frame shaded and reshapes it from touches. A
 * touch down asks CropHandleHelper which handle lies under the finger. Each move passes the finger
 * position plus the stored offset to moveHandle, which clamps the crop into the frame and, in a
 * fixed ratio, derives the neighbouring edge through CropGeometry. Setting bounds, switching fixed
 * mode on, or changing the ratio while fixed rebuilds the rectangle from scratch and drops the
 * user's edits.
 */
package com.fensavo.edit02.widget.view.cropview.window;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.fensavo.edit02.widget.view.crop.math.CropGeometry;
import com.fensavo.edit02.widget.view.crop.math.CropHandleHelper;
import com.fensavo.edit02.widget.view.cropview.window.handle.CropHandle;

/**
 * Overlay that draws a crop rectangle over the frame area set by {@link #setBounds} and lets the
 * user drag its corners, edges or the whole rectangle. All coordinates are view pixels.
 */
public class CropView extends View {

    /** Read by {@link CropHandleHelper}: in a fixed ratio, a touch inside moves the rectangle. */
    private static boolean freeAspect = true;

    /**
     * The frame area; getBounds returns this same object, so a caller holding it sees later
     * updates.
     */
    private final RectF bounds = new RectF();
    /**
     * The crop rectangle, empty while bounds are empty; getCropWindow returns this same object,
     * and CropVideoView reads it to build the video crop.
     */
    private final RectF crop = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle size in pixels from CropHandleHelper. It also sets the stroke widths and the corner
     * mark length, and doubled it gives the smallest side the rectangle can shrink to.
     */
    private final float handleSize;

    private boolean fixedAspect = false;
    private int aspectX = 1;
    private int aspectY = 1;
    /**
     * The part grabbed by the current gesture; null between gestures or when the touch down missed
     * every handle.
     */
    private CropHandle pressedHandle;
    /**
     * Offset returned by CropHandleHelper at touch down and added to every move position of the
     * gesture.
     */
    private Pair<Float, Float> touchOffset;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleSize = CropHandleHelper.getHandleSizePx(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // The border is a twelfth of the handle size thick and the corner marks a sixth, so a 48
        // px handle gives 4 px and 8 px strokes.
        borderPaint.setStrokeWidth(handleSize / 12);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(handleSize / 6);
        // The shade is black at alpha 0x99, about 60% opaque.
        shadePaint.setColor(0x99000000);
    }

    public static boolean isFreeAspect() {
        return freeAspect;
    }

    /** Sets the frame area the rectangle must stay in, and starts a new rectangle inside it. */
    public void setBounds(RectF frame) {
        bounds.set(frame);
        resetCropWindow();
    }

    public RectF getBounds() {
        return bounds;
    }

    public RectF getCropWindow() {
        return crop;
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspect = fixed;
        // freeAspect is static, so this value is shared by every CropView, and the last call made
        // on any of them is what CropHandleHelper reads.
        freeAspect = !fixed;
        if (fixed) {
            resetCropWindow();
        }
    }

    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        // In free mode the ratio is only stored, to be used once fixed mode is switched on.
        if (fixedAspect) {
            resetCropWindow();
        }
    }

    private float ratio() {
        // Width over height of the fixed ratio, so 16:9 gives about 1.78.
        return (float) aspectX / aspectY;
    }

    /**
     * A free rectangle starts 10% inside the frame on each side; a fixed one is the largest
     * rectangle of its ratio centred in the frame.
     */
    private void resetCropWindow() {
        // With no frame yet the crop stays empty, which makes onDraw draw nothing and onTouchEvent
        // ignore touches.
        if (bounds.isEmpty()) {
            crop.setEmpty();
        } else if (!fixedAspect) {
            // A frame from 0,0 to 1000,500 gives a crop from 100,50 to 900,450.
            float dx = bounds.width() * 0.1f;
            float dy = bounds.height() * 0.1f;
            crop.set(bounds.left + dx, bounds.top + dy, bounds.right - dx, bounds.bottom - dy);
        } else if (CropGeometry.aspectRatio(bounds.left, bounds.top, bounds.right, bounds.bottom) > ratio()) {
            float width = CropGeometry.calculateWidth(bounds.top, bounds.bottom, ratio());
            float left = bounds.centerX() - width / 2;
            crop.set(left, bounds.top, left + width, bounds.bottom);
        } else {
            // Otherwise the frame is at least as tall as the ratio, so the full width is kept and
            // the height is centred.
            float height = CropGeometry.calculateHeight(bounds.left, bounds.right, ratio());
            float top = bounds.centerY() - height / 2;
            crop.set(bounds.left, top, bounds.right, top + height);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (crop.isEmpty()) {
            return;
        }
        // The top and bottom shade strips span the full frame width, while the side strips cover
        // only the crop's height, so no area is shaded twice.
        canvas.drawRect(bounds.left, bounds.top, bounds.right, crop.top, shadePaint);
        canvas.drawRect(bounds.left, crop.bottom, bounds.right, bounds.bottom, shadePaint);
        canvas.drawRect(bounds.left, crop.top, crop.left, crop.bottom, shadePaint);
        canvas.drawRect(crop.right, crop.top, bounds.right, crop.bottom, shadePaint);
        canvas.drawRect(crop, borderPaint);
        // Each corner gets two strokes of half a handle size, one along each of its edges.
        float c = handleSize / 2;
        canvas.drawLine(crop.left, crop.top, crop.left + c, crop.top, cornerPaint);
        canvas.drawLine(crop.left, crop.top, crop.left, crop.top + c, cornerPaint);
        canvas.drawLine(crop.right, crop.top, crop.right - c, crop.top, cornerPaint);
        canvas.drawLine(crop.right, crop.top, crop.right, crop.top + c, cornerPaint);
        canvas.drawLine(crop.left, crop.bottom, crop.left + c, crop.bottom, cornerPaint);
        canvas.drawLine(crop.left, crop.bottom, crop.left, crop.bottom - c, cornerPaint);
        canvas.drawLine(crop.right, crop.bottom, crop.right - c, crop.bottom, cornerPaint);
        canvas.drawLine(crop.right, crop.bottom, crop.right, crop.bottom - c, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || crop.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch down that hits no handle returns false, so the rest of the gesture goes
                // to other views.
                pressedHandle = CropHandleHelper.getHandleAt(event.getX(), event.getY(),
                        crop.left, crop.top, crop.right, crop.bottom, handleSize);
                if (pressedHandle == null) {
                    return false;
                }
                touchOffset = CropHandleHelper.computeHandleDelta(pressedHandle, event.getX(), event.getY(),
                        crop.left, crop.top, crop.right, crop.bottom);
                // Stops the parent from taking over the gesture while a handle is dragged; it is
                // released again on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedHandle != null) {
                    // Adding the stored offset keeps the grabbed part at its distance from the
                    // finger instead of jumping under it.
                    moveHandle(event.getX() + touchOffset.first, event.getY() + touchOffset.second);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedHandle = null;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return false;
        }
    }

    /** Moves the grabbed part to (x, y), keeping the rectangle inside the frame. */
    private void moveHandle(float x, float y) {
        // Smallest side length is two handle sizes; with a 48 px handle and crop.right at 500, a
        // left edge dragged further right stops at 404.
        float min = handleSize * 2;
        if (pressedHandle == CropHandle.CENTER) {
            // A centre drag moves both edges together, and the shift is clamped so neither edge
            // leaves the frame; a crop from 100 to 300 in a frame from 0 to 1000, dragged 150
            // left, moves only 100, to 0 to 200.
            float dx = clamp(x - crop.centerX(), bounds.left - crop.left, bounds.right - crop.right);
            float dy = clamp(y - crop.centerY(), bounds.top - crop.top, bounds.bottom - crop.bottom);
            crop.offset(dx, dy);
            return;
        }
        // In free mode each dragged edge is clamped on its own, between the frame edge and the
        // opposite edge less the minimum side.
        if (!fixedAspect) {
            switch (pressedHandle) {
                case TOP_LEFT:
                    crop.left = clamp(x, bounds.left, crop.right - min);
                    crop.top = clamp(y, bounds.top, crop.bottom - min);
                    break;
                case TOP_RIGHT:
                    crop.right = clamp(x, crop.left + min, bounds.right);
                    crop.top = clamp(y, bounds.top, crop.bottom - min);
                    break;
                case BOTTOM_LEFT:
                    crop.left = clamp(x, bounds.left, crop.right - min);
                    crop.bottom = clamp(y, crop.top + min, bounds.bottom);
                    break;
                case BOTTOM_RIGHT:
                    crop.right = clamp(x, crop.left + min, bounds.right);
                    crop.bottom = clamp(y, crop.top + min, bounds.bottom);
                    break;
                case LEFT:
                    crop.left = clamp(x, bounds.left, crop.right - min);
                    break;
                case RIGHT:
                    crop.right = clamp(x, crop.left + min, bounds.right);
                    break;
                case TOP:
                    crop.top = clamp(y, bounds.top, crop.bottom - min);
                    break;
                case BOTTOM:
                    crop.bottom = clamp(y, crop.top + min, bounds.bottom);
                    break;
                default:
                    break;
            }
            return;
        }
        // In a fixed ratio the dragged edge follows the touch and the neighbouring edge follows
        // the ratio; where that edge would leave the frame it is pinned there and the dragged edge
        // is recomputed.
        float r = ratio();
        // Edge handles borrow a corner's rule: LEFT moves the top like TOP_LEFT, RIGHT moves the
        // bottom like BOTTOM_RIGHT, and TOP and BOTTOM move the right edge.
        switch (pressedHandle) {
            case TOP_LEFT:
            case LEFT:
                crop.left = clamp(x, bounds.left, crop.right - min);
                crop.top = CropGeometry.calculateTop(crop.left, crop.right, crop.bottom, r);
                if (crop.top < bounds.top) {
                    crop.top = bounds.top;
                    // Recomputing left from the pinned top restores the ratio that pinning the top
                    // would otherwise break.
                    crop.left = CropGeometry.calculateLeft(crop.top, crop.right, crop.bottom, r);
                }
                break;
            case BOTTOM_LEFT:
                crop.left = clamp(x, bounds.left, crop.right - min);
                crop.bottom = CropGeometry.calculateBottom(crop.left, crop.top, crop.right, r);
                if (crop.bottom > bounds.bottom) {
                    crop.bottom = bounds.bottom;
                    crop.left = CropGeometry.calculateLeft(crop.top, crop.right, crop.bottom, r);
                }
                break;
            case TOP_RIGHT:
                crop.right = clamp(x, crop.left + min, bounds.right);
                crop.top = CropGeometry.calculateTop(crop.left, crop.right, crop.bottom, r);
                if (crop.top < bounds.top) {
                    crop.top = bounds.top;
                    crop.right = CropGeometry.calculateRight(crop.left, crop.top, crop.bottom, r);
                }
                break;
            case BOTTOM_RIGHT:
            case RIGHT:
                crop.right = clamp(x, crop.left + min, bounds.right);
                crop.bottom = CropGeometry.calculateBottom(crop.left, crop.top, crop.right, r);
                if (crop.bottom > bounds.bottom) {
                    crop.bottom = bounds.bottom;
                    crop.right = CropGeometry.calculateRight(crop.left, crop.top, crop.bottom, r);
                }
                break;
            case TOP:
                crop.top = clamp(y, bounds.top, crop.bottom - min);
                crop.right = CropGeometry.calculateRight(crop.left, crop.top, crop.bottom, r);
                if (crop.right > bounds.right) {
                    crop.right = bounds.right;
                    crop.top = CropGeometry.calculateTop(crop.left, crop.right, crop.bottom, r);
                }
                break;
            case BOTTOM:
                crop.bottom = clamp(y, crop.top + min, bounds.bottom);
                crop.right = CropGeometry.calculateRight(crop.left, crop.top, crop.bottom, r);
                if (crop.right > bounds.right) {
                    crop.right = bounds.right;
                    crop.bottom = CropGeometry.calculateBottom(crop.left, crop.top, crop.right, r);
                }
                break;
            default:
                break;
        }
    }

    private static float clamp(float v, float lo, float hi) {
        // If lo exceeds hi the result is lo, because max is applied last.
        return Math.max(lo, Math.min(hi, v));
    }
}
