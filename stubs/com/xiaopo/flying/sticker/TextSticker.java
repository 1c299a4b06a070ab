// Stands for wuapnjie's StickerView (com.xiaopo.flying.sticker, not served): a sticker showing one line of text.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

/**
 * Sticker that draws a line of text; resizeText() fits its size to the text.
 */
public class TextSticker extends Sticker {

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;
    private String text = "";
    private int width;
    private int height;

    public TextSticker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(24 * density);
        textPaint.setColor(Color.BLACK);
        padding = (int) (8 * density);
        resizeText();
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    /**
     * Sets the sticker's size to the text's measured width and line height plus padding.
     */
    public TextSticker resizeText() {
        // Unlike the library, which shrinks text to fit the sticker, this sizes the sticker to the
        // text.
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        width = (int) Math.ceil(textPaint.measureText(text)) + 2 * padding;
        height = (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * padding;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        canvas.drawText(text, padding, padding - textPaint.getFontMetrics().ascent, textPaint);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
