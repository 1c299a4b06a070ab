// Stand-in for com.marvhong.videoeffect.FillMode of the LLhon "video-effect" module (not on Maven).
package com.marvhong.videoeffect;

/**
 * How the picture is placed in the output frame. The ffmpeg-backed composer keeps the source size,
 * so every mode gives the same picture.
 */
public enum FillMode {
    PRESERVE_ASPECT_FIT,
    PRESERVE_ASPECT_CROP,
    CUSTOM
}
