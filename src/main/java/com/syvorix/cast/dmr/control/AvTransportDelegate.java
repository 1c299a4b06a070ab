/*
 * Serves the jupnp AVTransport service for several rendering instances. For each request it looks
 * up the TransportService registered under the request's InstanceID in a TypedRegistry and
 * forwards the query to it. The class holds no transport state of its own, so every answer
 * reflects whatever the looked-up service currently holds.
 */
package com.syvorix.cast.dmr.control;

import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.support.avtransport.AbstractAVTransportService;
import org.jupnp.support.lastchange.LastChange;
import org.jupnp.support.model.DeviceCapabilities;
import org.jupnp.support.model.MediaInfo;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.TransportAction;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.TransportSettings;

/**
 * Delegates AVTransport actions to an {@link TransportService} identified by the InstanceID argument.
 */
public class AvTransportDelegate extends AbstractAVTransportService {

    /**
     * Lookup of TransportService objects by InstanceID.
     */
    private final TypedRegistry deviceRegistry;

    public AvTransportDelegate(LastChange lastChange, TypedRegistry deviceRegistry) {
        super(lastChange);
        this.deviceRegistry = deviceRegistry;
    }

    @Override
    public TransportInfo getTransportInfo(UnsignedIntegerFourBytes instanceId) {
        // The lookup goes through the registry on every call; nothing is cached here.
        return deviceRegistry.getObject(instanceId).getTransportState();
    }

    @Override
    public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
        // Instance IDs are the registry's keys, so only registered instances are reported.
        return deviceRegistry.getObjectKeys();
    }

    @Override
    public MediaInfo getMediaInfo(UnsignedIntegerFourBytes instanceId) {
        return deviceRegistry.getObject(instanceId).getMediaInfo();
    }

    @Override
    public PositionInfo getPositionInfo(UnsignedIntegerFourBytes instanceId) {
        return deviceRegistry.getObject(instanceId).getPositionInfo();
    }

    @Override
    protected TransportAction[] getCurrentTransportActions(UnsignedIntegerFourBytes instanceId) throws Exception {
        // Declared with throws Exception to pass on the checked exception that
        // TransportService.getAllowedActions may throw.
        return deviceRegistry.getObject(instanceId).getAllowedActions();
    }

    @Override
    public DeviceCapabilities getDeviceCapabilities(UnsignedIntegerFourBytes instanceId) {
        return deviceRegistry.getObject(instanceId).getDeviceCapabilities();
    }

    @Override
    public TransportSettings getTransportSettings(UnsignedIntegerFourBytes instanceId) {
        return deviceRegistry.getObject(instanceId).getTransportSettings();
    }
}
