package com.syvorix.cast.dmr.control;

import org.jupnp.support.model.DeviceCapabilities;
import org.jupnp.support.model.MediaInfo;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.TransportAction;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.TransportSettings;

/**
 * Controls and provides information about transport state and playback settings.
 *
 */
public interface TransportService extends InstanceAware {

    TransportInfo getTransportState();

    PositionInfo getPositionInfo();

    MediaInfo getMediaInfo();

    /**
     * What the device can play from (its storage media).
     */
    DeviceCapabilities getDeviceCapabilities();

    TransportSettings getTransportSettings();

    /**
     * May throw; callers must handle the failure.
     */
    TransportAction[] getAllowedActions() throws Exception;
}
