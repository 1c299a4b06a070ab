/*
 * Draws a resizable crop frame with a thirds grid and corner handles, and lets the user drag its
 * edges, corners or the whole frame inside a margin-inset area. The frame is reset to fill that
 * area on first measure and on each setCutMargins call. Touch-down picks which edges move, move
 * events shift them by the finger's per-event delta within the margins and a minimum size, and up
 * or cancel clears the selection. getCutArr reports the frame relative to the top-left margin
 * corner.
 */
package com.example.videoedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.videoedit.R;

public class CutView extends View {

    //外边界宽度
    private int borderStrokeWidth;
    //边界手柄的粗细
    private int handleStrokeWidth;
    private int handleSize;
    // 左侧边界线预留距离
    private float leftMargin;
    private float rightMargin;
    private float topMargin;
    private float bottomMargin;

    // 可调整的绝对坐标
    float cutLeft, cutRight, cutTop, cutBottom;
    private Paint paint;
    // 上次触摸坐标
    float lastTouchX, lastTouchY;

    float touchOffsetX, touchOffsetY;

    // 是否选中各边手柄
    boolean leftDrag, rightDrag, topDrag, bottomDrag;

    // 是否拖动整块裁剪区域
    boolean moveDrag;


    public CutView(Context context) {
        super(context);
        init();
    }

    public CutView(Context context,AttributeSet attrs){
        super(context, attrs);
        init();
    }

    public CutView(Context context,AttributeSet attrs,int defStyle){
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

        // Dimensions are truncated to whole pixels. The bottom margin is larger than the other
        // three.
        leftMargin = (int) getResources().getDimension(R.dimen.dp30);
        rightMargin = (int) getResources().getDimension(R.dimen.dp30);
        topMargin = (int) getResources().getDimension(R.dimen.dp30);
        bottomMargin = (int) getResources().getDimension(R.dimen.dp80);

        handleStrokeWidth = (int) getResources().getDimension(R.dimen.dp3);
        borderStrokeWidth = (int) getResources().getDimension(R.dimen.dp1);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }


    /**
     * Resets the frame to the full area inside the margins. It needs the measured size, so it only
     * gives a frame inside the view once measuring has happened. Handle size is a tenth of the
     * width: a width of 1080 gives 108 px hit zones and a 216 px minimum frame size.
     */
    private void updateCutRect() {
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        handleSize = viewWidth / 10;
        cutLeft = leftMargin;
        cutRight = viewWidth - rightMargin;

        cutTop = topMargin;
        cutBottom = viewHeight - bottomMargin;
    }

    /**
     * 设置裁剪区域四边的预留距离，并重置裁剪框
     */
    public void setCutMargins(float left, float top, float right, float bottom) {
        leftMargin = left;
        topMargin = top;
        rightMargin = right;
        bottomMargin = bottom;
        updateCutRect();
        invalidate();
    }

    /**
     * 返回相对坐标
     */
    public float[] getCutArr() {
        // Right and bottom are offset by the left and top margins, not the right and bottom ones,
        // so all four values share one origin. With a left margin of 30, a frame spanning 30 to
        // 1050 gives 0 and 1020.
        return new float[]{cutLeft - leftMargin, cutTop - topMargin,
                cutRight - leftMargin, cutBottom - topMargin};
    }

    public int getRectHeight() {
        // This is the height of the whole area inside the margins, not of the current frame.
        return (int) (viewHeight - topMargin - bottomMargin);
    }

    private int viewHeight;
    private int viewWidth;

    public int getRectWidth() {
        return (int) (viewWidth - leftMargin - rightMargin);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStrokeWidth(borderStrokeWidth);
        canvas.drawRect(cutLeft, cutTop, cutRight, cutBottom, paint);

        drawGridAndHandles(canvas, cutLeft, cutTop, cutRight, cutBottom);
    }

    private void drawGridAndHandles(Canvas canvas, float left, float top, float right, float bottom) {
        paint.setStrokeWidth(1);
        // 绘制垂直线
        float stepX = (right - left) / 3;
        canvas.drawLine(left + stepX, top, left + stepX, bottom, paint);
        canvas.drawLine(left + stepX * 2, top, left + stepX * 2, bottom, paint);

        // 绘制水平线
        float stepY = (bottom - top) / 3;
        canvas.drawLine(left, top + stepY, right, top + stepY, paint);
        canvas.drawLine(left, top + stepY * 2, right, top + stepY * 2, paint);

        paint.setStrokeWidth(handleStrokeWidth);

        // The horizontal stroke starts half a stroke width beyond the corner so that it covers the
        // end of the thick vertical stroke. Integer division halves 3 to 1.
        canvas.drawLine(left - handleStrokeWidth /2, top, left + handleSize, top, paint);
        canvas.drawLine(left, top, left, top + handleSize, paint);

        canvas.drawLine(right + handleStrokeWidth /2, top, right - handleSize, top, paint);
        canvas.drawLine(right, top, right, top + handleSize, paint);

        canvas.drawLine(left, bottom, left, bottom - handleSize, paint);
        canvas.drawLine(left - handleStrokeWidth /2, bottom, left + handleSize, bottom, paint);

        canvas.drawLine(right + handleStrokeWidth /2, bottom, right - handleSize, bottom, paint);
        canvas.drawLine(right, bottom, right, bottom - handleSize, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The frame is set up only while viewWidth is still 0, so later measure passes keep the
        // user's frame. A setCutMargins call made before layout leaves viewWidth at 0, so this
        // check still runs it again.
        if (viewWidth == 0) updateCutRect();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float absX = event.getX();
        float absY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = absX;
                lastTouchY = absY;
                // 检查是否选中左右手柄
                if (Math.abs(cutLeft - absX) < handleSize) {
                    leftDrag = true;
                } else if (Math.abs(cutRight - absX) < handleSize) {
                    rightDrag = true;
                }

                if (Math.abs(cutTop - absY) < handleSize) {
                    topDrag = true;
                } else if (Math.abs(cutBottom - absY) < handleSize) {
                    bottomDrag = true;
                }
                // 不是边就整体拖动
                if (!leftDrag && !topDrag && !rightDrag && !bottomDrag) {
                    moveDrag = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // The delta is measured from the previous event, not from touch-down, because
                // lastTouch is updated after each move.
                float deltaX = absX - lastTouchX + touchOffsetX;
                float deltaY = absY - lastTouchY + touchOffsetY;
                if (moveDrag) {
                    cutLeft += deltaX;
                    cutRight += deltaX;

                    cutTop += deltaY;
                    cutBottom += deltaY;
                    // 边界检查
                    if (cutLeft < leftMargin || cutRight > viewWidth - rightMargin) {
                        cutLeft -= deltaX;
                        cutRight -= deltaX;
                    }

                    if (cutTop < topMargin || cutBottom > viewHeight - bottomMargin) {
                        cutTop -= deltaY;
                        cutBottom -= deltaY;
                    }
                } else {
                    if (leftDrag) {
                        cutLeft += deltaX;
                        // The margin clamp runs first and the minimum-size clamp runs second, so
                        // when they conflict the minimum size wins.
                        if (cutLeft < leftMargin)
                            cutLeft = leftMargin;
                        if (cutLeft > cutRight - handleSize *2)
                            cutLeft = cutRight - handleSize *2;  //左边界不能超过右边界-hadnleSize*2
                    } else if (rightDrag) {
                        cutRight += deltaX;
                        // This mirrors the left-edge clamps: first the right margin, then a
                        // minimum width of twice handleSize from the left edge.
                        if (cutRight > viewWidth - rightMargin)
                            cutRight = viewWidth - rightMargin;
                        if (cutRight < cutLeft + handleSize *2)
                            cutRight = cutLeft + handleSize *2; //右边界不能小于左边界+hadnleSize*2，右边跟左边走
                    }
                    if (topDrag) {
                        cutTop += deltaY;
                        if (cutTop < topMargin)
                            cutTop = topMargin;
                        if (cutTop > cutBottom - handleSize *2)
                            cutTop = cutBottom - handleSize *2;  //上边界不能超过下边界-handleSize*2
                    } else if (bottomDrag) {
                        cutBottom += deltaY;
                        if (cutBottom > viewHeight - bottomMargin)
                            cutBottom = viewHeight - bottomMargin;
                        if (cutBottom < cutTop + handleSize *2)
                            cutBottom = cutTop + handleSize *2; //下边界不能小于上边界+hadnleSize*2，下边跟上边走
                    }
                }

                // The last touch position is saved after each move so that the next event only
                // sees the new motion.
                invalidate();
                lastTouchX = absX;
                lastTouchY = absY;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing every flag here stops the next gesture from inheriting the previous
                // edge or move selection.
                leftDrag = rightDrag = topDrag = bottomDrag = moveDrag = false;
                break;
        }
        // Returning true on every action, including down, keeps the move and up events coming to
        // this view.
        return true;
    }

}
