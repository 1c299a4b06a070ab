/*
 * Holds the AVTransport state of one rendering instance and answers transport queries for it.
 * Transport, media and settings objects are kept as fields and returned as is. Position is rebuilt
 * on every call from the MediaRenderer's live position and duration. The set of allowed actions is
 * chosen from the current transport state.
 */
package com.syvorix.cast.dmr.control;

import android.content.Context;

import com.syvorix.cast.dmr.MediaRenderer;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.support.model.DeviceCapabilities;
import org.jupnp.support.model.MediaInfo;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.StorageMedium;
import org.jupnp.support.model.TransportAction;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.TransportSettings;

/**
 * A playback control service.
 *
 */
public class PlaybackControl implements TransportService {

    /**
     * Fixed action sets per state; callers receive these shared arrays directly.
     */
    private static final TransportAction[] IDLE_ACTIONS = {TransportAction.Play};
    private static final TransportAction[] PLAYING_ACTIONS = {TransportAction.Stop, TransportAction.Pause,
            TransportAction.Seek};
    private static final TransportAction[] PAUSED_ACTIONS = {TransportAction.Play, TransportAction.Seek,
            TransportAction.Stop};

    private final Context context;
    private final UnsignedIntegerFourBytes instanceId;
    private final MediaRenderer renderer;

    private final TransportInfo transportState = new TransportInfo();
    private final TransportSettings transportSettings = new TransportSettings();
    private PositionInfo positionInfo = new PositionInfo();
    private MediaInfo mediaInfo = new MediaInfo();

    public PlaybackControl(Context context, MediaRenderer renderer) {
        this(context, new UnsignedIntegerFourBytes(0L), renderer);
    }

    public PlaybackControl(Context context, UnsignedIntegerFourBytes instanceId, MediaRenderer renderer) {
        // Keeping the application context avoids holding on to a shorter-lived component passed
        // in.
        this.context = context.getApplicationContext();
        this.instanceId = instanceId;
        this.renderer = renderer;
    }

    @Override
    public DeviceCapabilities getDeviceCapabilities() {
        // Only network sources are advertised, and a new object is built on each call.
        return new DeviceCapabilities(new StorageMedium[]{StorageMedium.NETWORK});
    }

    @Override
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    @Override
    public PositionInfo getPositionInfo() {
        // Renderer values are divided by 1000 with truncation, e.g. a position of 125400 becomes
        // 125; other fields are taken from the stored positionInfo.
        return new PositionInfo(positionInfo,
                renderer.getPosition() / 1000L,
                renderer.getDuration() / 1000L);
    }

    @Override
    public TransportInfo getTransportState() {
        return transportState;
    }

    @Override
    public UnsignedIntegerFourBytes getInstanceId() {
        return this.instanceId;
    }

    @Override
    public synchronized TransportAction[] getAllowedActions() {
        // Any state other than PLAYING or PAUSED_PLAYBACK, such as STOPPED, offers only Play.
        switch (transportState.getCurrentTransportState()) {
            case PLAYING:
                return PLAYING_ACTIONS;
            case PAUSED_PLAYBACK:
                return PAUSED_ACTIONS;
            default:
                return IDLE_ACTIONS;
        }
    }

    @Override
    public TransportSettings getTransportSettings() {
        return transportSettings;
    }
}
