package com.syvorix.cast.dmr.control;

import lu4e28Li1LL.I1I.IL1Iii.iIu4e28LLL1.u4e28lu4e28.l1IIi1u4e28;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.IL1Iii.ILil_2;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.LI11;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.LlLiLu4e28Lu4e28;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.i1;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.iIilII1;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.iIl1ilu4e28;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.u4e28i1u4e281u4e28LL;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Iu4e28L.Llu4e281;

/**
 * Delegates AVTransport actions to an {@link TransportService} identified by the InstanceID argument.
 */
public class AvTransportDelegate extends ILil_2 {

    /**
     * Each call below looks up the service for the given InstanceID in this registry and forwards
     * to it.
     */
    private final TypedRegistry deviceRegistry;

    public AvTransportDelegate(Llu4e281 service, TypedRegistry deviceRegistry) {
        super(service);
        this.deviceRegistry = deviceRegistry;
    }

    @Override
    public iIl1ilu4e28 iI丨LLL1(l1IIi1u4e28 instanceId) {
        // An InstanceID without a registered object fails at this lookup rather than returning a
        // default.
        return deviceRegistry.getObject(instanceId).getTransportState();
    }

    @Override
    public l1IIi1u4e28[] IL1Iii() {
        // The instance IDs reported here come from the same registry used for lookups, so listed
        // IDs resolve.
        return deviceRegistry.getObjectKeys();
    }

    @Override
    public i1 Ilil(l1IIi1u4e28 instanceId) {
        return deviceRegistry.getObject(instanceId).getMediaInfo();
    }

    @Override
    public LlLiLu4e28Lu4e28 l丨Li1LL(l1IIi1u4e28 instanceId) {
        return deviceRegistry.getObject(instanceId).getPositionInfo();
    }

    @Override
    protected u4e28i1u4e281u4e28LL[] I1I(l1IIi1u4e28 instanceId) throws Exception {
        // Declared to throw because the delegated getAllowedActions may throw.
        return deviceRegistry.getObject(instanceId).getAllowedActions();
    }

    @Override
    public iIilII1 I丨L(l1IIi1u4e28 instanceId) {
        return deviceRegistry.getObject(instanceId).getRequirements();
    }

    @Override
    public LI11 I丨iL(l1IIi1u4e28 instanceId) {
        return deviceRegistry.getObject(instanceId).getEvents();
    }
}
