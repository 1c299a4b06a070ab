package com.example.videoedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A view the finger drags around its parent. Limits are set in the coordinates of the screen's
 * content; when the finger leaves them the limits listener is told, and {@link #isOutLimits()}
 * says so until it comes back.
 */
public class TouchView extends View {

    /**
     * The view is unlimited until limits are set. Bounds are inclusive, so a finger exactly on min
     * or max is within.
     */
    private int minX = Integer.MIN_VALUE;
    private int maxX = Integer.MAX_VALUE;
    private int minY = Integer.MIN_VALUE;
    private int maxY = Integer.MAX_VALUE;
    private boolean outLimits;
    private float lastRawX;
    private float lastRawY;
    private final int[] contentOnScreen = new int[2];
    private OnLimitsListener limitsListener;
    private TouchListener touchListener;

    public TouchView(Context context) {
        super(context);
    }

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLimitsX(int min, int max) {
        minX = min;
        maxX = max;
    }

    public void setLimitsY(int min, int max) {
        minY = min;
        maxY = max;
    }

    public boolean isOutLimits() {
        return outLimits;
    }

    public void setOnLimitsListener(OnLimitsListener listener) {
        limitsListener = listener;
    }

    public void setOnTouchListener(TouchListener listener) {
        touchListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                outLimits = false;
                // Keeps a scrolling parent from taking over the drag. Up or cancel clears this
                // again.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (touchListener != null) {
                    touchListener.onDown(this, event);
                }
                // Returning true on down is what makes the view receive the following move and up
                // events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Limits are checked before the move, so the listener sees the finger while the
                // view is still where it was.
                checkLimits(event, true);
                // Raw screen deltas are used because coordinates relative to the view shift as the
                // view itself moves.
                setX(getX() + event.getRawX() - lastRawX);
                setY(getY() + event.getRawY() - lastRawY);
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                if (touchListener != null) {
                    touchListener.onMove(this, event);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled touch is no drop: the framework also sends one to a view that is
                // removed on its own lift.
                checkLimits(event, false);
                // fall through
            case MotionEvent.ACTION_UP:
                // Up does not check limits, so in onUp isOutLimits still tells whether the finger
                // was lifted outside.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (touchListener != null) {
                    touchListener.onUp(this, event);
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Tells the listener when the finger, taken in the coordinates of the screen's content, leaves
     * or re-enters the limits; a finger that is no longer down is within them.
     */
    private void checkLimits(MotionEvent event, boolean down) {
        // Taken relative to the content view, so limits match the layout's own coordinates and not
        // the whole screen.
        getRootView().findViewById(android.R.id.content).getLocationOnScreen(contentOnScreen);
        float x = event.getRawX() - contentOnScreen[0];
        float y = event.getRawY() - contentOnScreen[1];
        boolean out = down && (x < minX || x > maxX || y < minY || y > maxY);
        if (out != outLimits && limitsListener != null) {
            if (out) {
                limitsListener.onOutLimits(x, y);
            } else {
                limitsListener.onInnerLimits(x, y);
            }
        }
        // Down resets this without a call, so a drag that starts outside reports out on its first
        // move.
        outLimits = out;
    }

    public interface OnLimitsListener {
        void onOutLimits(float x, float y);

        void onInnerLimits(float x, float y);
    }

    public interface TouchListener {
        void onDown(TouchView view, MotionEvent event);

        void onMove(TouchView view, MotionEvent event);

        void onUp(TouchView view, MotionEvent event);
    }
}
