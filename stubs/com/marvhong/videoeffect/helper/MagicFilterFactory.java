// Stand-in for com.marvhong.videoeffect.helper.MagicFilterFactory of the LLhon "video-effect" module (not on Maven).
package com.marvhong.videoeffect.helper;

import com.fensavo.edit02.R;
import com.marvhong.videoeffect.filter.base.GlFilter;
import com.marvhong.videoeffect.utils.ConfigUtils;

/**
 * Maps each filter type to its look (an ffmpeg video filter for export, a colour matrix for the
 * preview), its name and its thumbnail.
 */
public class MagicFilterFactory {

    /** Builds the filter of the type stored in ConfigUtils. */
    public static GlFilter getFilter() {
        // Unlike the library, whose factory builds OpenGL shader filters that are drawn on the
        // GPU, this stub returns a plain GlFilter that only holds an ffmpeg filter expression and,
        // for some types, a 4x5 colour matrix.
        switch (ConfigUtils.getInstance().getMagicFilterType()) {
            case INVERT:
                return new GlFilter("negate", new float[]{
                        -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
            case SEPIA:
                return new GlFilter("colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131",
                        new float[]{.393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0,
                                .272f, .534f, .131f, 0, 0, 0, 0, 0, 1, 0});
            case BLACKANDWHITE:
                return new GlFilter("hue=s=0,eq=contrast=1.5", new float[]{
                        .45f, .88f, .17f, 0, -64, .45f, .88f, .17f, 0, -64,
                        .45f, .88f, .17f, 0, -64, 0, 0, 0, 1, 0});
            case TEMPERATURE:
                return new GlFilter("colortemperature=temperature=3500", new float[]{
                        1.1f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, .8f, 0, 0, 0, 0, 0, 1, 0});
            case OVERLAY:
                return new GlFilter("format=gbrp,split[a][b];[a][b]blend=all_mode=overlay", new float[]{
                        1.3f, 0, 0, 0, -38, 0, 1.3f, 0, 0, -38, 0, 0, 1.3f, 0, -38, 0, 0, 0, 1, 0});
            case BARRELBLUR:
                return new GlFilter("lenscorrection=k1=0.2:k2=0.1,gblur=sigma=3", null);
            case POSTERIZE:
                return new GlFilter("lutrgb=r=trunc(val/64)*64:g=trunc(val/64)*64:b=trunc(val/64)*64", null);
            case CONTRAST:
                return new GlFilter("eq=contrast=1.5", new float[]{
                        1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0});
            case GAMMA:
                return new GlFilter("eq=gamma=1.5", null);
            case HUE:
                // Hue turned by 90 degrees.
                return new GlFilter("hue=h=90", new float[]{
                        0, 0, 1, 0, 0, .356f, .855f, -.211f, 0, 0,
                        -.574f, 1.43f, .144f, 0, 0, 0, 0, 0, 1, 0});
            case CROSSPROCESS:
                return new GlFilter("curves=preset=cross_process", new float[]{
                        1.2f, 0, 0, 0, -20, 0, 1.1f, 0, 0, -10, 0, 0, .8f, 0, 30, 0, 0, 0, 1, 0});
            case GRAYSCALE:
                return new GlFilter("hue=s=0", new float[]{
                        .299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0,
                        .299f, .587f, .114f, 0, 0, 0, 0, 0, 1, 0});
            case CGACOLORSPACE:
                // Each channel reduced to off or full, a small fixed palette.
                return new GlFilter("lutrgb=r=gte(val\\,128)*255:g=gte(val\\,128)*255:b=gte(val\\,128)*255", null);
            case NONE:
            default:
                return new GlFilter(null, null);
        }
    }

    /** The string resource of the filter's name. */
    public static int filterType2Name(MagicFilterType type) {
        switch (type) {
            case INVERT:
                return R.string.effect_filter_invert;
            case SEPIA:
                return R.string.effect_filter_sepia;
            case BLACKANDWHITE:
                return R.string.effect_filter_black_and_white;
            case TEMPERATURE:
                return R.string.effect_filter_temperature;
            case OVERLAY:
                return R.string.effect_filter_overlay;
            case BARRELBLUR:
                return R.string.effect_filter_barrel_blur;
            case POSTERIZE:
                return R.string.effect_filter_posterize;
            case CONTRAST:
                return R.string.effect_filter_contrast;
            case GAMMA:
                return R.string.effect_filter_gamma;
            case HUE:
                return R.string.effect_filter_hue;
            case CROSSPROCESS:
                return R.string.effect_filter_cross_process;
            case GRAYSCALE:
                return R.string.effect_filter_grayscale;
            case CGACOLORSPACE:
                return R.string.effect_filter_cga;
            case NONE:
            default:
                return R.string.effect_filter_none;
        }
    }

    /** The mipmap resource of the filter's thumbnail. */
    public static int filterType2Thumb(MagicFilterType type) {
        switch (type) {
            case INVERT:
                return R.mipmap.effect_thumb_invert;
            case SEPIA:
                return R.mipmap.effect_thumb_sepia;
            case BLACKANDWHITE:
                return R.mipmap.effect_thumb_black_and_white;
            case TEMPERATURE:
                return R.mipmap.effect_thumb_temperature;
            case OVERLAY:
                return R.mipmap.effect_thumb_overlay;
            case BARRELBLUR:
                return R.mipmap.effect_thumb_barrel_blur;
            case POSTERIZE:
                return R.mipmap.effect_thumb_posterize;
            case CONTRAST:
                return R.mipmap.effect_thumb_contrast;
            case GAMMA:
                return R.mipmap.effect_thumb_gamma;
            case HUE:
                return R.mipmap.effect_thumb_hue;
            case CROSSPROCESS:
                return R.mipmap.effect_thumb_cross_process;
            case GRAYSCALE:
                return R.mipmap.effect_thumb_grayscale;
            case CGACOLORSPACE:
                return R.mipmap.effect_thumb_cga;
            case NONE:
            default:
                return R.mipmap.effect_thumb_none;
        }
    }
}
