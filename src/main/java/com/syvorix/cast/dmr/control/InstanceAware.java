package com.syvorix.cast.dmr.control;

import lu4e28Li1LL.I1I.IL1Iii.iIu4e28LLL1.u4e28lu4e28.l1IIi1u4e28;

/**
 * Is aware of its InstanceID.
 *
 */
public interface InstanceAware {

    /**
     * The ID that delegates use to route requests to this object.
     */
    l1IIi1u4e28 getInstanceId();
}
