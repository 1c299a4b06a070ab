// Stands for a TV's RenderingControl service: master volume and mute kept by the StandInRenderer.
package com.syvorix.cast.renderer;

import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.model.types.UnsignedIntegerTwoBytes;
import org.jupnp.support.model.Channel;
import org.jupnp.support.renderingcontrol.AbstractAudioRenderingControl;

/**
 * RenderingControl of the stand-in renderer: one Master channel with volume 0-100 and mute.
 */
public class RendererRenderingControl extends AbstractAudioRenderingControl {

    private final StandInRenderer renderer;

    public RendererRenderingControl(StandInRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
        return new UnsignedIntegerFourBytes[] {getDefaultInstanceID()};
    }

    @Override
    protected Channel[] getCurrentChannels() {
        return new Channel[] {Channel.Master};
    }

    @Override
    public boolean getMute(UnsignedIntegerFourBytes instanceId, String channelName) {
        return renderer.isMute();
    }

    @Override
    public void setMute(UnsignedIntegerFourBytes instanceId, String channelName, boolean desiredMute) {
        renderer.setMute(desiredMute);
    }

    @Override
    public UnsignedIntegerTwoBytes getVolume(UnsignedIntegerFourBytes instanceId, String channelName) {
        return new UnsignedIntegerTwoBytes(renderer.getVolume());
    }

    @Override
    public void setVolume(UnsignedIntegerFourBytes instanceId, String channelName, UnsignedIntegerTwoBytes desiredVolume) {
        // Every channel name reads and sets the one Master value here, whereas a renderer keeping
        // the standard refuses a channel it does not have.
        renderer.setVolume(desiredVolume.getValue().intValue());
    }
}
