package com.syvorix.cast.dmr.control;

import lu4e28Li1LL.I1I.IL1Iii.iIu4e28LLL1.u4e28lu4e28.LIu4e28u4e28lu4e28l;
import lu4e28Li1LL.I1I.IL1Iii.iIu4e28LLL1.u4e28lu4e28.l1IIi1u4e28;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.Iu4e28L_2;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Iu4e28L.Llu4e281;

/**
 * Delegates RenderingControl actions to an {@link VolumeControl} identified by the InstanceID argument.
 */
public class RenderingControlDelegate extends lu4e28Li1LL.I1I.IL1Iii.u4e28il.lu4e28Li1LL.IL1Iii_2 {

    /**
     * Only the Master channel is advertised, matching volume handlers that ignore the channel
     * name.
     */
    private static final Iu4e28L_2[] CHANNELS = {Iu4e28L_2.Master};

    /**
     * Volume lookups use the handler side of the registry, separate from transport objects.
     */
    private final TypedRegistry deviceRegistry;

    public RenderingControlDelegate(Llu4e281 service, TypedRegistry deviceRegistry) {
        super(service);
        this.deviceRegistry = deviceRegistry;
    }

    @Override
    public boolean Ilil(l1IIi1u4e28 instanceId, String channelName) {
        return deviceRegistry.getHandler(instanceId).isMuted(channelName);
    }

    @Override
    public LIu4e28u4e28lu4e28l l丨Li1LL(l1IIi1u4e28 instanceId, String channelName) {
        return deviceRegistry.getHandler(instanceId).getVolume(channelName);
    }

    @Override
    protected lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.Iu4e28L_2[] I1I() {
        return CHANNELS;
    }

    @Override
    public l1IIi1u4e28[] IL1Iii() {
        // Advertised IDs come from the handler keys, so each one has a volume handler.
        return deviceRegistry.getHandlerKeys();
    }
}
