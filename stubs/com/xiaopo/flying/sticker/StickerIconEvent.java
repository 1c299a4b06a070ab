// Stands for wuapnjie's StickerView (com.xiaopo.flying.sticker, not served): what a sticker's corner icon does.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Touch steps on a corner icon of the current sticker.
 */
public interface StickerIconEvent {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
