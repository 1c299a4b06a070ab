package com.syvorix.cast.dmr.control;

import org.jupnp.model.types.UnsignedIntegerFourBytes;

/**
 * Is aware of its InstanceID.
 *
 */
public interface InstanceAware {

    /**
     * The ID that delegates use to route requests to this object.
     */
    UnsignedIntegerFourBytes getInstanceId();
}
