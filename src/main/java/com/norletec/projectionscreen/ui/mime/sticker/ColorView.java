/*
 * Custom view that draws one color swatch as a filled circle with a fixed 13dp radius, centred in
 * a square cell. updateColor sets the fill and the checked state together, then redraws. A checked
 * swatch gets a 2dp ring near the cell edge; an unchecked white swatch gets a 1dp black outline
 * instead.
 */
package com.norletec.projectionscreen.ui.mime.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class ColorView extends View {

    private int color;
    /**
     * Fill radius in pixels, fixed from 13dp and independent of the measured size.
     */
    private int radius;
    private int viewWidth;
    private int viewHeight;
    private boolean checked = false;
    private Paint fillPaint = new Paint();
    private Paint selectionPaint;
    private Paint borderPaint;

    public ColorView(Context context) {
        this(context, null);
    }

    public ColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        selectionPaint = new Paint();
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setColor(0xff37a8ff);
        selectionPaint.setStrokeWidth(SizeUtils.dp2px(2f));
        selectionPaint.setAntiAlias(true);
        selectionPaint.setDither(true);
        selectionPaint.setStrokeJoin(Paint.Join.ROUND);
        selectionPaint.setStrokeCap(Paint.Cap.ROUND);

        // thin outline so a white swatch stays visible
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStrokeWidth(SizeUtils.dp2px(1f));
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        radius = SizeUtils.dp2px(13f);
    }

    public void updateColor(int color, boolean checked) {
        this.color = color;
        fillPaint.setColor(color);
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = viewWidth / 2;
        float y = viewHeight / 2;

        canvas.drawCircle(x, y, radius, fillPaint);
        if (checked) {
            // Ring radius is half the width minus the stroke width, which keeps the stroke inside
            // the cell; e.g. a 90px cell with a 6px stroke gives radius 39, so the ring spans 36
            // to 42 from the centre.
            canvas.drawCircle(x, y, viewWidth / 2 - selectionPaint.getStrokeWidth(), selectionPaint);
        } else {
            // Exact match against opaque white only, and only when unchecked, since a checked
            // swatch already has the selection ring.
            if (color == Color.WHITE) {
                canvas.drawCircle(x, y, radius, borderPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is forced to the width spec size, so the cell stays square whatever height the
        // parent offers.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = viewWidth;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Redraws only when the state actually changes, and unlike updateColor it leaves the color
     * untouched.
     */
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }
}
