package com.norletec.projectionscreen;

import static com.brarefen.common.MediaTestSupport.agree;
import static com.brarefen.common.MediaTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.norletec.projectionscreen.utils.DeviceLiveDataModel;
import com.syvorix.cast.dmc.DLNACastManager;
import com.syvorix.cast.dmc.OnDeviceRegistryListener;
import com.syvorix.cast.renderer.StandInRenderer;
import com.syvorix.cast.transport.CastNetwork;

import org.jupnp.model.meta.Device;

import java.util.concurrent.atomic.AtomicReference;

/**
 * What the cast tests share: casting on 127.0.0.1 only, the consent gate, the stand-in TV found
 * by the control point and chosen as the device.
 */
public final class CastTestSupport {

    private CastTestSupport() {
    }

    /** The user has agreed to the privacy terms; casting stays on the loopback address. */
    public static Context agreeOnLoopback() {
        System.setProperty(CastNetwork.PROPERTY_HOST, "127.0.0.1");
        return agree();
    }

    /**
     * Starts a stand-in TV, lets the control point find it by an SSDP search and chooses it, as
     * the device-choice screen would.
     */
    public static StandInRenderer startAndChooseRenderer(String name) throws InterruptedException {
        StandInRenderer renderer = new StandInRenderer(name);
        renderer.start();
        // AtomicReference so the device set in the callback is seen by the wait below, whatever
        // thread the callback runs on.
        AtomicReference<Device<?, ?, ?>> found = new AtomicReference<>();
        DLNACastManager.getInstance().registerDeviceListener(new OnDeviceRegistryListener() {
            @Override
            public void onDeviceAdded(Device<?, ?, ?> device) {
                // Only the device with this renderer's UDN counts; any other device announced to
                // the control point is ignored.
                if (device.getIdentity().getUdn().equals(renderer.getUdn())) {
                    found.set(device);
                }
            }

            @Override
            public void onDeviceUpdated(Device<?, ?, ?> device) {
            }

            @Override
            public void onDeviceRemoved(Device<?, ?, ?> device) {
            }
        });
        // The listener is registered before the search so an early reply is not missed.
        DLNACastManager.getInstance().search();
        waitUntil("the renderer to be found", 20000, () -> found.get() != null);
        assertEquals(name, found.get().getDetails().getFriendlyName());
        // Chooses the device the way the device-choice screen does.
        DeviceLiveDataModel.getDeviceLiveData().setValue(found.get());
        System.out.println("[cast] found and chose " + found.get().getDetails().getFriendlyName()
                + " (" + found.get().getIdentity().getUdn() + ")");
        return renderer;
    }
}
