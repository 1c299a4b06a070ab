// Stands for RangeSeekBar of Jay-Goo's RangeSeekBar v3 (com.github.Jay-Goo:RangeSeekBar), which no registry serves.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.fensavo.edit02.R;

import java.text.DecimalFormat;

/**
 * A seek bar with one thumb ({@code app:rsb_mode="single"}) or two (range, the default) over a
 * float range; each thumb shows its value above it.
 */
public class RangeSeekBar extends View {

    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private final int seekBarMode;
    private final SeekBar leftSeekBar = new SeekBar(this);
    private final SeekBar rightSeekBar = new SeekBar(this);
    private float minProgress = 0;
    private float maxProgress = 100;
    private DecimalFormat indicatorTextFormat = new DecimalFormat("0.0");
    private OnRangeChangedListener listener;
    private SeekBar touchedSeekBar;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        // Only the mode attribute is read in this stub; the library's other rsb_ attributes, such
        // as colours, sizes and steps, have no effect here.
        seekBarMode = a.getInt(R.styleable.RangeSeekBar_rsb_mode, SEEKBAR_MODE_RANGE);
        a.recycle();
        thumbRadius = dp(10);
        trackPaint.setStrokeWidth(dp(3));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(dp(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        rightSeekBar.progress = maxProgress;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public int getSeekBarMode() {
        return seekBarMode;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        indicatorTextFormat = new DecimalFormat(pattern);
        invalidate();
    }

    /** Sets the ends of the range; the thumbs are kept inside it. */
    public void setRange(float min, float max) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        }
        minProgress = min;
        maxProgress = max;
        setProgress(leftSeekBar.progress, rightSeekBar.progress);
    }

    /** Sets the left (or only) thumb; the right thumb goes to the end of the range. */
    public void setProgress(float value) {
        setProgress(value, maxProgress);
    }

    public void setProgress(float leftValue, float rightValue) {
        float left = Math.max(minProgress, Math.min(maxProgress, leftValue));
        float right = Math.max(minProgress, Math.min(maxProgress, rightValue));
        leftSeekBar.progress = Math.min(left, right);
        rightSeekBar.progress = Math.max(left, right);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 2 + textPaint.getTextSize() * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float thumbX(SeekBar seekBar) {
        return trackLeft() + seekBar.getPercent() * (trackRight() - trackLeft());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - thumbRadius;
        float leftX = seekBarMode == SEEKBAR_MODE_SINGLE ? trackLeft() : thumbX(leftSeekBar);
        float rightX = seekBarMode == SEEKBAR_MODE_SINGLE ? thumbX(leftSeekBar) : thumbX(rightSeekBar);
        trackPaint.setColor(Color.GRAY);
        canvas.drawLine(trackLeft(), y, trackRight(), y, trackPaint);
        // The progress colour is fixed in this stub, where the library takes it from the
        // rsb_progress_color attribute.
        trackPaint.setColor(0xFFFFD200);
        canvas.drawLine(leftX, y, rightX, y, trackPaint);
        drawThumb(canvas, leftSeekBar, y);
        if (seekBarMode == SEEKBAR_MODE_RANGE) {
            drawThumb(canvas, rightSeekBar, y);
        }
    }

    private void drawThumb(Canvas canvas, SeekBar seekBar, float y) {
        float x = thumbX(seekBar);
        canvas.drawCircle(x, y, thumbRadius, thumbPaint);
        canvas.drawText(indicatorTextFormat.format(seekBar.getProgress()), x, y - thumbRadius - dp(4), textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedSeekBar = seekBarMode == SEEKBAR_MODE_SINGLE
                        || Math.abs(x - thumbX(leftSeekBar)) <= Math.abs(x - thumbX(rightSeekBar))
                        ? leftSeekBar : rightSeekBar;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, touchedSeekBar == leftSeekBar);
                }
                moveTouched(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTouched(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTouched(x);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, touchedSeekBar == leftSeekBar);
                }
                touchedSeekBar = null;
                return true;
            default:
                return false;
        }
    }

    /** Moves the dragged thumb under the finger, but not past the other thumb. */
    private void moveTouched(float x) {
        if (touchedSeekBar == null) {
            return;
        }
        float percent = Math.max(0, Math.min(1, (x - trackLeft()) / (trackRight() - trackLeft())));
        float value = minProgress + percent * (maxProgress - minProgress);
        if (touchedSeekBar == leftSeekBar) {
            leftSeekBar.progress = seekBarMode == SEEKBAR_MODE_SINGLE ? value : Math.min(value, rightSeekBar.progress);
        } else {
            rightSeekBar.progress = Math.max(value, leftSeekBar.progress);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, true);
        }
    }
}
