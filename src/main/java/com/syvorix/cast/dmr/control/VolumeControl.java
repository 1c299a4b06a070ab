package com.syvorix.cast.dmr.control;

import org.jupnp.model.types.UnsignedIntegerTwoBytes;

/**
 * An interface for controlling a device's playback volume.
 *
 */
public interface VolumeControl extends InstanceAware {

    /**
     * The channel name may be ignored by implementations that keep one level.
     */
    boolean isMuted(String channelName);

    UnsignedIntegerTwoBytes getVolume(String channelName);
}
