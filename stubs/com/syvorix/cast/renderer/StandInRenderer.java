// Stands for a TV: a plain DLNA media renderer on this host that keeps AVTransport and RenderingControl state and fetches the media it plays.
package com.syvorix.cast.renderer;

import com.syvorix.cast.transport.CastUpnpServiceConfiguration;

import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.model.DefaultServiceManager;
import org.jupnp.model.ValidationException;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.meta.ManufacturerDetails;
import org.jupnp.model.meta.ModelDetails;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.support.model.TransportState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

/**
 * A MediaRenderer device with its own UPnP service on CastNetwork's address. It takes a media
 * URL, and on play fetches the whole file from it as a TV would; the track duration is read
 * from a WAV header, other media have an unknown (zero) duration. The position runs with the
 * clock while playing. The getters show its state.
 */
public class StandInRenderer {

    private final String friendlyName;
    private final UDN udn = new UDN(UUID.randomUUID());
    private UpnpService upnpService;

    private String uri;
    private String metadata = "";
    private TransportState state = TransportState.NO_MEDIA_PRESENT;
    private long positionMillis;
    private long playingSince;
    private long durationMillis;
    private int volume = 50;
    private boolean mute;
    private String fetchedUri;
    private byte[] fetchedContent;
    private Thread fetchThread;

    public StandInRenderer(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    /**
     * Starts its UPnP service and announces the device.
     */
    public void start() {
        upnpService = new UpnpServiceImpl(new CastUpnpServiceConfiguration());
        upnpService.startup();
        upnpService.getRegistry().addDevice(createDevice());
    }

    /**
     * Says goodbye on the network and stops its UPnP service.
     */
    public void stop() {
        if (upnpService != null) {
            upnpService.shutdown();
            upnpService = null;
        }
    }

    public UDN getUdn() {
        return udn;
    }

    public synchronized String getUri() {
        return uri;
    }

    public synchronized String getMetadata() {
        return metadata;
    }

    public synchronized TransportState getTransportState() {
        return state;
    }

    public synchronized long getPositionMillis() {
        long position = positionMillis + (state == TransportState.PLAYING ? System.currentTimeMillis() - playingSince : 0);
        // Once the position reaches the duration it stays there, and the state stays PLAYING,
        // whereas a renderer moves to STOPPED at the end of the track; with a duration of 0 the
        // position keeps growing.
        return durationMillis > 0 ? Math.min(position, durationMillis) : position;
    }

    public synchronized long getDurationMillis() {
        return durationMillis;
    }

    public synchronized int getVolume() {
        return volume;
    }

    public synchronized boolean isMute() {
        return mute;
    }

    /**
     * The URL of the last fetch that finished, or null.
     */
    public synchronized String getFetchedUri() {
        return fetchedUri;
    }

    /**
     * The bytes of the last fetch that finished, or null.
     */
    public synchronized byte[] getFetchedContent() {
        return fetchedContent;
    }

    synchronized void setUri(String uri, String metadata) {
        this.uri = uri;
        this.metadata = metadata == null ? "" : metadata;
        state = TransportState.STOPPED;
        positionMillis = 0;
        durationMillis = 0;
    }

    /**
     * Resumes a paused track; otherwise starts the track from the top and fetches it.
     */
    synchronized void play() {
        if (uri == null) {
            return;
        }
        if (state != TransportState.PAUSED_PLAYBACK) {
            positionMillis = 0;
            final String url = uri;
            fetchThread = new Thread(() -> fetch(url), "StandInRenderer-fetch");
            fetchThread.start();
        }
        state = TransportState.PLAYING;
        playingSince = System.currentTimeMillis();
    }

    synchronized void pause() {
        if (state == TransportState.PLAYING) {
            positionMillis = getPositionMillis();
            state = TransportState.PAUSED_PLAYBACK;
        }
    }

    synchronized void stopPlayback() {
        if (uri != null) {
            state = TransportState.STOPPED;
            positionMillis = 0;
        }
    }

    synchronized void seek(long millis) {
        positionMillis = millis;
        playingSince = System.currentTimeMillis();
    }

    /**
     * Volume and mute are only stored; this renderer produces no sound, so they change nothing it
     * does.
     */
    synchronized void setVolume(int volume) {
        this.volume = volume;
    }

    synchronized void setMute(boolean mute) {
        this.mute = mute;
    }

    private void fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
            byte[] content = out.toByteArray();
            synchronized (this) {
                fetchedUri = url;
                fetchedContent = content;
                if (url.equals(uri)) {
                    durationMillis = wavDurationMillis(content);
                }
            }
        } catch (IOException e) {
            synchronized (this) {
                if (url.equals(uri)) {
                    state = TransportState.STOPPED;
                }
            }
        }
    }

    /**
     * Duration of a RIFF/WAVE file from its fmt byte rate and data size; 0 for anything else.
     */
    private static long wavDurationMillis(byte[] content) {
        if (content.length < 12 || !new String(content, 0, 4).equals("RIFF") || !new String(content, 8, 4).equals("WAVE")) {
            return 0;
        }
        ByteBuffer buffer = ByteBuffer.wrap(content).order(ByteOrder.LITTLE_ENDIAN);
        long byteRate = 0;
        int offset = 12;
        while (offset + 8 <= content.length) {
            String id = new String(content, offset, 4);
            long size = buffer.getInt(offset + 4) & 0xffffffffL;
            if (id.equals("fmt ")) {
                byteRate = buffer.getInt(offset + 16) & 0xffffffffL;
            } else if (id.equals("data") && byteRate > 0) {
                long dataSize = Math.min(size, content.length - offset - 8);
                return dataSize * 1000 / byteRate;
            }
            offset += 8 + (int) size + (int) (size & 1);
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    private LocalDevice createDevice() {
        AnnotationLocalServiceBinder binder = new AnnotationLocalServiceBinder();
        LocalService<RendererAVTransport> avTransport = binder.read(RendererAVTransport.class);
        avTransport.setManager(new DefaultServiceManager<RendererAVTransport>(avTransport, RendererAVTransport.class) {
            @Override
            protected RendererAVTransport createServiceInstance() {
                return new RendererAVTransport(StandInRenderer.this);
            }
        });
        LocalService<RendererRenderingControl> renderingControl = binder.read(RendererRenderingControl.class);
        renderingControl.setManager(new DefaultServiceManager<RendererRenderingControl>(renderingControl, RendererRenderingControl.class) {
            @Override
            protected RendererRenderingControl createServiceInstance() {
                return new RendererRenderingControl(StandInRenderer.this);
            }
        });
        try {
            return new LocalDevice(new DeviceIdentity(udn),
                    new UDADeviceType("MediaRenderer", 1),
                    new DeviceDetails(friendlyName, new ManufacturerDetails("Syvorix"),
                            new ModelDetails("StandInRenderer", "Stand-in TV for casting", "1")),
                    new LocalService[] {avTransport, renderingControl});
        } catch (ValidationException e) {
            throw new IllegalStateException(e);
        }
    }
}
