// Stand-in for com.marvhong.videoeffect.GlVideoView of the LLhon "video-effect" module (not on Maven).
package com.marvhong.videoeffect;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import com.marvhong.videoeffect.filter.base.GlFilter;

/**
 * Video preview surface. A TextureView hands its SurfaceTexture to the IVideoSurface given to
 * init; the picked filter is previewed by compositing the layer through the filter's colour matrix.
 */
public class GlVideoView extends TextureView {

    private IVideoSurface videoSurface;

    public GlVideoView(Context context) {
        this(context, null);
    }

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (videoSurface != null) {
                    videoSurface.onCreated(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /** The callback runs at once if the surface already exists, else when it becomes available. */
    public void init(IVideoSurface videoSurface) {
        this.videoSurface = videoSurface;
        if (isAvailable()) {
            videoSurface.onCreated(getSurfaceTexture());
        }
    }

    /**
     * A filter with no preview matrix previews unfiltered in this stub; the library's GL view
     * renders every filter.
     */
    public void setFilter(GlFilter filter) {
        Paint paint = null;
        if (filter != null && filter.getPreviewMatrix() != null) {
            paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(filter.getPreviewMatrix()));
        }
        setLayerPaint(paint);
    }
}
