package com.syvorix.cast.dmr.control;

import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.LI11;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.LlLiLu4e28Lu4e28;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.i1;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.iIilII1;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.iIl1ilu4e28;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.u4e28i1u4e281u4e28LL;

/**
 * Controls and provides information about transport state and playback settings.
 *
 */
public interface TransportService extends InstanceAware {

    iIl1ilu4e28 getTransportState();

    LlLiLu4e28Lu4e28 getPositionInfo();

    i1 getMediaInfo();

    /**
     * Requirements the transport needs before it can operate.
     */
    iIilII1 getRequirements();

    LI11 getEvents();

    /**
     * May throw; callers must handle the failure.
     */
    u4e28i1u4e281u4e28LL[] getAllowedActions() throws Exception;
}
