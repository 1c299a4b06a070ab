// Stand-in for com.marvhong.videoeffect.utils.ConfigUtils of the LLhon "video-effect" module (not on Maven).
package com.marvhong.videoeffect.utils;

import com.marvhong.videoeffect.helper.MagicFilterType;

/**
 * Holds the filter type picked last; MagicFilterFactory.getFilter builds from it.
 */
public class ConfigUtils {

    private static final ConfigUtils INSTANCE = new ConfigUtils();

    private volatile MagicFilterType magicFilterType = MagicFilterType.NONE;

    public static ConfigUtils getInstance() {
        return INSTANCE;
    }

    public MagicFilterType getMagicFilterType() {
        return magicFilterType;
    }

    public void setMagicFilterType(MagicFilterType magicFilterType) {
        this.magicFilterType = magicFilterType;
    }
}
