package com.syvorix.cast.dmr.control;

import lu4e28Li1LL.I1I.IL1Iii.iIu4e28LLL1.u4e28lu4e28.LIu4e28u4e28lu4e28l;

/**
 * An interface for controlling a device's playback volume.
 *
 */
public interface VolumeControl extends InstanceAware {

    /**
     * The channel name may be ignored by implementations that keep one level.
     */
    boolean isMuted(String channelName);

    LIu4e28u4e28lu4e28l getVolume(String channelName);
}
