// Stand-in for com.marvhong.videoeffect.IVideoSurface of the LLhon "video-effect" module (not on Maven).
package com.marvhong.videoeffect;

import android.graphics.SurfaceTexture;

/**
 * Called by GlVideoView once its SurfaceTexture exists, so a player can draw into it.
 */
public interface IVideoSurface {
    void onCreated(SurfaceTexture surfaceTexture);
}
