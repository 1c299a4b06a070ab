/*
 * Callbacks from the sticker panels that add image or text stickers or replace edited ones.
 */
package com.norletec.projectionscreen.ui.mime.sticker;

import com.xiaopo.flying.sticker.TextSticker;

public interface StickerActionListener {

    void onAddBitmapSticker(int resId);

    void onAddTextSticker(String textStr,int color);

    void onReplaceTextSticker(TextSticker sticker);

}
