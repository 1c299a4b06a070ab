// Stands for a TV's AVTransport service: hands each action to the StandInRenderer's state.
package com.syvorix.cast.renderer;

import org.jupnp.model.ModelUtil;
import org.jupnp.model.types.ErrorCode;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.support.avtransport.AVTransportException;
import org.jupnp.support.avtransport.AbstractAVTransportService;
import org.jupnp.support.model.DeviceCapabilities;
import org.jupnp.support.model.MediaInfo;
import org.jupnp.support.model.PlayMode;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.StorageMedium;
import org.jupnp.support.model.TransportAction;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.TransportSettings;
import org.jupnp.support.model.TransportState;

/**
 * AVTransport of the stand-in renderer: set URI, play, pause, stop, seek (REL_TIME or
 * ABS_TIME), and the media, transport and position queries. Next, previous, record and the
 * mode settings are not implemented.
 */
public class RendererAVTransport extends AbstractAVTransportService {

    private final StandInRenderer renderer;

    public RendererAVTransport(StandInRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
        return new UnsignedIntegerFourBytes[] {getDefaultInstanceID()};
    }

    @Override
    public void setAVTransportURI(UnsignedIntegerFourBytes instanceId, String currentURI, String currentURIMetaData) {
        renderer.setUri(currentURI, currentURIMetaData);
    }

    @Override
    public void setNextAVTransportURI(UnsignedIntegerFourBytes instanceId, String nextURI, String nextURIMetaData) throws AVTransportException {
        throw new AVTransportException(ErrorCode.OPTIONAL_ACTION);
    }

    @Override
    public MediaInfo getMediaInfo(UnsignedIntegerFourBytes instanceId) {
        String uri = renderer.getUri();
        return new MediaInfo(uri == null ? "" : uri, renderer.getMetadata());
    }

    @Override
    public TransportInfo getTransportInfo(UnsignedIntegerFourBytes instanceId) {
        return new TransportInfo(renderer.getTransportState());
    }

    @Override
    public PositionInfo getPositionInfo(UnsignedIntegerFourBytes instanceId) {
        String uri = renderer.getUri();
        String position = ModelUtil.toTimeString(renderer.getPositionMillis() / 1000);
        return new PositionInfo(1, ModelUtil.toTimeString(renderer.getDurationMillis() / 1000), renderer.getMetadata(),
                uri == null ? "" : uri, position, position, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public DeviceCapabilities getDeviceCapabilities(UnsignedIntegerFourBytes instanceId) {
        return new DeviceCapabilities(new StorageMedium[] {StorageMedium.NETWORK});
    }

    @Override
    public TransportSettings getTransportSettings(UnsignedIntegerFourBytes instanceId) {
        return new TransportSettings(PlayMode.NORMAL);
    }

    @Override
    public void stop(UnsignedIntegerFourBytes instanceId) {
        renderer.stopPlayback();
    }

    @Override
    public void play(UnsignedIntegerFourBytes instanceId, String speed) {
        // The speed argument is ignored, and play quietly does nothing when no media is set; a
        // renderer keeping the UPnP AVTransport standard answers an unsupported speed, or an
        // action not allowed in its current state, with an error.
        renderer.play();
    }

    @Override
    public void pause(UnsignedIntegerFourBytes instanceId) {
        renderer.pause();
    }

    @Override
    public void record(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
        throw new AVTransportException(ErrorCode.OPTIONAL_ACTION);
    }

    @Override
    public void seek(UnsignedIntegerFourBytes instanceId, String unit, String target) throws AVTransportException {
        if (!"REL_TIME".equals(unit) && !"ABS_TIME".equals(unit)) {
            throw new AVTransportException(ErrorCode.ARGUMENT_VALUE_INVALID, "Seek mode " + unit);
        }
        // Seek is accepted in any state and to any target, even past the duration, and ABS_TIME is
        // read the same as REL_TIME; under the standard an illegal target is refused with an
        // error.
        renderer.seek(ModelUtil.fromTimeString(target) * 1000);
    }

    @Override
    public void next(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
        throw new AVTransportException(ErrorCode.OPTIONAL_ACTION);
    }

    @Override
    public void previous(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
        throw new AVTransportException(ErrorCode.OPTIONAL_ACTION);
    }

    @Override
    public void setPlayMode(UnsignedIntegerFourBytes instanceId, String newPlayMode) throws AVTransportException {
        throw new AVTransportException(ErrorCode.OPTIONAL_ACTION);
    }

    @Override
    public void setRecordQualityMode(UnsignedIntegerFourBytes instanceId, String newRecordQualityMode) throws AVTransportException {
        throw new AVTransportException(ErrorCode.OPTIONAL_ACTION);
    }

    @Override
    protected TransportAction[] getCurrentTransportActions(UnsignedIntegerFourBytes instanceId) {
        TransportState state = renderer.getTransportState();
        if (state == TransportState.PLAYING) {
            return new TransportAction[] {TransportAction.Stop, TransportAction.Pause, TransportAction.Seek};
        } else if (state == TransportState.NO_MEDIA_PRESENT) {
            return new TransportAction[0];
        }
        return new TransportAction[] {TransportAction.Play, TransportAction.Stop, TransportAction.Seek};
    }
}
