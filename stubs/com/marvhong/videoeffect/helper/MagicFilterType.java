// Stand-in for com.marvhong.videoeffect.helper.MagicFilterType of the LLhon "video-effect" module (not on Maven).
package com.marvhong.videoeffect.helper;

/**
 * The filter looks the editor offers.
 */
public enum MagicFilterType {
    NONE,
    INVERT,
    SEPIA,
    BLACKANDWHITE,
    TEMPERATURE,
    OVERLAY,
    BARRELBLUR,
    POSTERIZE,
    CONTRAST,
    GAMMA,
    HUE,
    CROSSPROCESS,
    GRAYSCALE,
    CGACOLORSPACE
}
