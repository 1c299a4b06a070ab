// Stands for wuapnjie's StickerView (com.xiaopo.flying.sticker, not served): a view that holds, draws and moves stickers.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its stickers over its children. A touch on a sticker makes it the current one and drags
 * it; the current sticker gets a border and the corner icons, whose events delete, flip or
 * scale and turn it. Locked, it ignores touches; constrained, a sticker's centre stays inside
 * the view.
 */
public class StickerView extends FrameLayout {

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ICON = 2;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();

    private boolean locked;
    private boolean constrained;
    private boolean showIcons = true;
    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private int mode = MODE_NONE;
    private float downX;
    private float downY;
    private float midX;
    private float midY;
    private float oldDistance;
    private float oldRotation;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
    }

    public StickerView setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
        return this;
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        return this;
    }

    /**
     * Hides or shows the border and corner icons of the current sticker.
     */
    public StickerView setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        invalidate();
        return this;
    }

    /**
     * Adds the sticker in the centre, scaled to half the view, and makes it the current one. Before
     * the view is laid out the sticker is added once it is.
     */
    public StickerView addSticker(final Sticker sticker) {
        if (isLaidOut()) {
            addStickerImmediately(sticker);
        } else {
            post(() -> addStickerImmediately(sticker));
        }
        return this;
    }

    private void addStickerImmediately(Sticker sticker) {
        float scale = 1f;
        if (sticker.getWidth() > 0 && sticker.getHeight() > 0) {
            scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2f;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        sticker.setMatrix(matrix);
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    /**
     * Puts the sticker in the place of the current one, at its position; false when there is no
     * current sticker.
     */
    public boolean replace(Sticker sticker) {
        if (handlingSticker == null || sticker == null) {
            return false;
        }
        if (sticker != handlingSticker) {
            sticker.setMatrix(handlingSticker.getMatrix());
            stickers.set(stickers.indexOf(handlingSticker), sticker);
            handlingSticker = sticker;
        }
        invalidate();
        return true;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    void removeCurrentSticker() {
        if (handlingSticker != null) {
            stickers.remove(handlingSticker);
            handlingSticker = null;
            invalidate();
        }
    }

    void flipCurrentSticker() {
        if (handlingSticker != null) {
            handlingSticker.getMatrix().preScale(-1, 1, handlingSticker.getWidth() / 2f, handlingSticker.getHeight() / 2f);
            invalidate();
        }
    }

    /**
     * Scales and turns the current sticker about its centre by how far the touch has moved from
     * where it went down on the icon.
     */
    void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker == null || oldDistance == 0) {
            return;
        }
        float scale = distance(event.getX(), event.getY()) / oldDistance;
        Matrix matrix = new Matrix(downMatrix);
        matrix.postScale(scale, scale, midX, midY);
        matrix.postRotate(rotation(event.getX(), event.getY()) - oldRotation, midX, midY);
        handlingSticker.setMatrix(matrix);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // Here one switch, showIcons, hides both the border and the icons, unlike the library,
        // which has a separate switch for the border.
        if (handlingSticker != null && !locked && showIcons) {
            float[] p = handlingSticker.getMappedBoundPoints();
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[2], p[3], p[4], p[5], borderPaint);
            canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
            canvas.drawLine(p[6], p[7], p[0], p[1], borderPaint);
            for (BitmapStickerIcon icon : icons) {
                placeIcon(icon, p);
                icon.draw(canvas);
            }
        }
    }

    private static void placeIcon(BitmapStickerIcon icon, float[] p) {
        switch (icon.getPosition()) {
            case BitmapStickerIcon.RIGHT_TOP:
                icon.setCenter(p[2], p[3]);
                break;
            case BitmapStickerIcon.RIGHT_BOTOM:
                icon.setCenter(p[4], p[5]);
                break;
            case BitmapStickerIcon.LEFT_BOTTOM:
                icon.setCenter(p[6], p[7]);
                break;
            default:
                icon.setCenter(p[0], p[1]);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                currentIcon = findIcon(x, y);
                if (currentIcon != null) {
                    mode = MODE_ICON;
                    downMatrix.set(handlingSticker.getMatrix());
                    PointF center = handlingSticker.getMappedCenterPoint();
                    midX = center.x;
                    midY = center.y;
                    oldDistance = distance(x, y);
                    oldRotation = rotation(x, y);
                    if (currentIcon.getIconEvent() != null) {
                        currentIcon.getIconEvent().onActionDown(this, event);
                    }
                } else {
                    handlingSticker = findSticker(x, y);
                    if (handlingSticker == null) {
                        mode = MODE_NONE;
                        invalidate();
                        return false;
                    }
                    mode = MODE_DRAG;
                    downMatrix.set(handlingSticker.getMatrix());
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG && handlingSticker != null) {
                    Matrix matrix = new Matrix(downMatrix);
                    matrix.postTranslate(x - downX, y - downY);
                    handlingSticker.setMatrix(matrix);
                    if (constrained) {
                        constrainSticker(handlingSticker);
                    }
                } else if (mode == MODE_ICON && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionMove(this, event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode == MODE_ICON && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionUp(this, event);
                }
                mode = MODE_NONE;
                currentIcon = null;
                invalidate();
                return true;
            // This stub drops every other action, so a second finger (ACTION_POINTER_DOWN) does
            // nothing here and there is no two-finger scaling or turning, unlike the library's
            // StickerView, which scales and turns the current sticker with two fingers.
            default:
                return true;
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null || !showIcons) {
            return null;
        }
        float[] p = handlingSticker.getMappedBoundPoints();
        for (BitmapStickerIcon icon : icons) {
            placeIcon(icon, p);
            if (icon.contains(x, y)) {
                return icon;
            }
        }
        return null;
    }

    /**
     * The top-most sticker under the point, or null.
     */
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private void constrainSticker(Sticker sticker) {
        PointF center = sticker.getMappedCenterPoint();
        float dx = Math.min(Math.max(center.x, 0), getWidth()) - center.x;
        float dy = Math.min(Math.max(center.y, 0), getHeight()) - center.y;
        sticker.getMatrix().postTranslate(dx, dy);
    }

    private float distance(float x, float y) {
        return (float) Math.hypot(x - midX, y - midY);
    }

    private float rotation(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - midY, x - midX));
    }
}
