// Stands for DLNA-Cast's OnDeviceRegistryListener (devin1014/DLNA-Cast, not served): renderers found on the network.
package com.syvorix.cast.dmc;

import org.jupnp.model.meta.Device;

/**
 * Told about each renderer (a device with an AVTransport service) as it appears, changes and
 * goes; called on the control point's threads.
 */
public interface OnDeviceRegistryListener {

    void onDeviceAdded(Device<?, ?, ?> device);

    void onDeviceUpdated(Device<?, ?, ?> device);

    void onDeviceRemoved(Device<?, ?, ?> device);
}
