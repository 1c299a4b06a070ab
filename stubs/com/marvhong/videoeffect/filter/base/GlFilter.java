// Stand-in for com.marvhong.videoeffect.filter.base.GlFilter of the LLhon "video-effect" module (not on Maven).
package com.marvhong.videoeffect.filter.base;

/**
 * One filter look in two forms: the ffmpeg video filter the composer exports with, and a 4x5 colour
 * matrix GlVideoView previews with (null where the look is not a colour matrix, e.g. blur).
 */
public class GlFilter {

    private final String ffmpegFilter;
    private final float[] previewMatrix;

    public GlFilter(String ffmpegFilter, float[] previewMatrix) {
        this.ffmpegFilter = ffmpegFilter;
        this.previewMatrix = previewMatrix;
    }

    /** The ffmpeg -vf expression, or null for the unfiltered picture. */
    public String getFfmpegFilter() {
        return ffmpegFilter;
    }

    public float[] getPreviewMatrix() {
        return previewMatrix;
    }
}
