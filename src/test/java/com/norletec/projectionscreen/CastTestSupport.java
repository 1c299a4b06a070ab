package com.norletec.projectionscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.brarefen.common.Ilil.PrefsStore;
import com.norletec.projectionscreen.utils.DeviceLiveDataModel;
import com.syvorix.cast.dmc.DLNACastManager;
import com.syvorix.cast.dmc.OnDeviceRegistryListener;
import com.syvorix.cast.renderer.StandInRenderer;
import com.syvorix.cast.transport.CastNetwork;

import org.jupnp.model.meta.Device;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * What the cast tests share: casting on 127.0.0.1 only, the consent gate, the stand-in TV found
 * by the control point and chosen as the device, and media made with ffmpeg.
 */
public final class CastTestSupport {

    private CastTestSupport() {
    }

    /** The user has agreed to the privacy terms; casting stays on the loopback address. */
    public static Context agreeOnLoopback() {
        System.setProperty(CastNetwork.PROPERTY_HOST, "127.0.0.1");
        Context context = RuntimeEnvironment.getApplication();
        PrefsStore.setPrivacyAgreed(context, true);
        return context;
    }

    /**
     * Starts a stand-in TV, lets the control point find it by an SSDP search and chooses it, as
     * the device-choice screen would.
     */
    public static StandInRenderer startAndChooseRenderer(String name) throws InterruptedException {
        StandInRenderer renderer = new StandInRenderer(name);
        renderer.start();
        AtomicReference<Device<?, ?, ?>> found = new AtomicReference<>();
        DLNACastManager.getInstance().registerDeviceListener(new OnDeviceRegistryListener() {
            @Override
            public void onDeviceAdded(Device<?, ?, ?> device) {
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
        DLNACastManager.getInstance().search();
        waitUntil("the renderer to be found", 20000, () -> found.get() != null);
        assertEquals(name, found.get().getDetails().getFriendlyName());
        DeviceLiveDataModel.getDeviceLiveData().setValue(found.get());
        System.out.println("[cast] found and chose " + found.get().getDetails().getFriendlyName()
                + " (" + found.get().getIdentity().getUdn() + ")");
        return renderer;
    }

    /** Runs ffmpeg (quiet, overwrite) with the given arguments and returns out. */
    public static File ffmpeg(File out, String... args) throws Exception {
        out.getParentFile().mkdirs();
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-loglevel", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(out.getAbsolutePath());
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true)
                .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(cmd + " -> " + output, 0, p.waitFor());
        assertTrue("ffmpeg made nothing", out.isFile() && out.length() > 0);
        return out;
    }

    /** Idles the main looper until the condition holds (the cast callbacks post back to it). */
    public static void waitUntil(String what, long timeoutMs, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }
}
