/*
 * Serves jupnp RenderingControl for several instances. For each request it finds the VolumeControl
 * registered under the InstanceID in a TypedRegistry and passes mute and volume queries to it.
 */
package com.syvorix.cast.dmr.control;

import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.model.types.UnsignedIntegerTwoBytes;
import org.jupnp.support.lastchange.LastChange;
import org.jupnp.support.model.Channel;
import org.jupnp.support.renderingcontrol.AbstractAudioRenderingControl;

/**
 * Delegates RenderingControl actions to an {@link VolumeControl} identified by the InstanceID argument.
 */
public class RenderingControlDelegate extends AbstractAudioRenderingControl {

    /**
     * Only the Master channel is reported, matching the single level AudioVolumeControl keeps.
     */
    private static final Channel[] CHANNELS = {Channel.Master};

    private final TypedRegistry deviceRegistry;

    public RenderingControlDelegate(LastChange lastChange, TypedRegistry deviceRegistry) {
        super(lastChange);
        this.deviceRegistry = deviceRegistry;
    }

    @Override
    public boolean getMute(UnsignedIntegerFourBytes instanceId, String channelName) {
        // The channel name is passed through unchanged.
        return deviceRegistry.getHandler(instanceId).isMuted(channelName);
    }

    @Override
    public UnsignedIntegerTwoBytes getVolume(UnsignedIntegerFourBytes instanceId, String channelName) {
        return deviceRegistry.getHandler(instanceId).getVolume(channelName);
    }

    @Override
    protected Channel[] getCurrentChannels() {
        return CHANNELS;
    }

    @Override
    public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
        // Handler keys, not transport object keys, define the instances this service reports.
        return deviceRegistry.getHandlerKeys();
    }
}
