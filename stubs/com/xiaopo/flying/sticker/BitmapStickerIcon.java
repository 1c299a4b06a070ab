// Stands for wuapnjie's StickerView (com.xiaopo.flying.sticker, not served): a corner icon of the current sticker.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Round icon drawn at one corner of the current sticker; its event runs when it is touched.
 */
public class BitmapStickerIcon {

    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTOM = 3;

    public static final float DEFAULT_ICON_RADIUS = 30f;

    private final Drawable drawable;
    private final int position;
    private StickerIconEvent iconEvent;
    private float x;
    private float y;

    /**
     * @param position one of LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTOM
     */
    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    void setCenter(float x, float y) {
        this.x = x;
        this.y = y;
    }

    boolean contains(float touchX, float touchY) {
        float dx = touchX - x;
        float dy = touchY - y;
        return dx * dx + dy * dy <= DEFAULT_ICON_RADIUS * DEFAULT_ICON_RADIUS;
    }

    void draw(Canvas canvas) {
        int radius = (int) DEFAULT_ICON_RADIUS;
        drawable.setBounds((int) x - radius, (int) y - radius, (int) x + radius, (int) y + radius);
        drawable.draw(canvas);
    }
}
