package com.fensavo.edit02.widget.view.cropview.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Shows the video fitted into this view with a {@link CropView} over the picture, and turns the
 * crop rectangle into video pixels.
 */
public class CropVideoView extends FrameLayout {

    private final TextureView textureView;
    private final CropView cropView;
    private int videoWidth;
    private int videoHeight;

    public CropVideoView(Context context) {
        this(context, null);
    }

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        // Starts at 0 by 0; fitFrame sets its real size and offset once both the video and view
        // sizes are known.
        addView(textureView, new LayoutParams(0, 0));
        cropView = new CropView(context);
        // Added last, so it draws over the video and gets touches first.
        addView(cropView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(SimpleExoPlayer player) {
        player.setVideoTextureView(textureView);
    }

    /**
     * Takes the stored size and rotation; a rotation of 90 or 270 swaps width and height, because
     * the picture is shown (and cropped by ffmpeg) upright.
     */
    public void setVideoInfo(int width, int height, int rotation) {
        // For example, 1920x1080 with rotation 90 is handled as 1080x1920.
        boolean turned = rotation % 180 != 0;
        videoWidth = turned ? height : width;
        videoHeight = turned ? width : height;
        // Before layout the view size is 0, so fitFrame does nothing and onSizeChanged fits the
        // frame later.
        fitFrame(getWidth(), getHeight());
    }

    public void setFixedAspectRatio(boolean fixed) {
        cropView.setFixedAspectRatio(fixed);
    }

    public void setAspectRatio(int x, int y) {
        cropView.setAspectRatio(x, y);
    }

    /**
     * The crop rectangle in video pixels: left and top are the offset, right and bottom hold the
     * width and height (the form ffmpeg's crop=w:h:x:y takes).
     */
    public Rect getCropRect() {
        RectF frame = cropView.getBounds();
        RectF crop = cropView.getCropWindow();
        if (frame.isEmpty() || crop.isEmpty()) {
            // With no frame or rectangle yet, the whole video is returned.
            return new Rect(0, 0, videoWidth, videoHeight);
        }
        // For example, a 1920-wide video shown 960 wide gives a scale of 2, so a crop 100 px into
        // the frame becomes x 200.
        float scaleX = videoWidth / frame.width();
        float scaleY = videoHeight / frame.height();
        int x = Math.max(0, Math.round((crop.left - frame.left) * scaleX));
        int y = Math.max(0, Math.round((crop.top - frame.top) * scaleY));
        // Clamped so that x + w never passes the video edge after rounding.
        int w = Math.min(videoWidth - x, Math.round(crop.width() * scaleX));
        int h = Math.min(videoHeight - y, Math.round(crop.height() * scaleY));
        return new Rect(x, y, w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the new child layout params apply in a later layout pass, not during this size
        // change.
        post(() -> fitFrame(w, h));
    }

    /** Places the picture as large as it fits, centred, and gives its area to the crop view. */
    private void fitFrame(int viewWidth, int viewHeight) {
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // For example, 1280x720 in a 640x640 view gives scale min(0.5, 0.889) = 0.5, a 640x360
        // frame and a top margin of 140.
        float scale = Math.min((float) viewWidth / videoWidth, (float) viewHeight / videoHeight);
        int frameWidth = Math.round(videoWidth * scale);
        int frameHeight = Math.round(videoHeight * scale);
        int left = (viewWidth - frameWidth) / 2;
        int top = (viewHeight - frameHeight) / 2;
        LayoutParams params = new LayoutParams(frameWidth, frameHeight);
        params.leftMargin = left;
        params.topMargin = top;
        textureView.setLayoutParams(params);
        // setBounds resets the rectangle, so every refit discards the user's crop.
        cropView.setBounds(new RectF(left, top, left + frameWidth, top + frameHeight));
    }
}
