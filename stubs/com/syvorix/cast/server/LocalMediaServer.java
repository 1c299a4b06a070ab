// Stands for DLNA-Cast's local media server (devin1014/DLNA-Cast, not served): serves local files over HTTP with NanoHTTPD.
package com.syvorix.cast.server;

import android.content.Context;

import com.syvorix.cast.transport.CastNetwork;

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
import org.jupnp.support.connectionmanager.ConnectionManagerService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.UUID;

import fi.iki.elonen.NanoHTTPD;

/**
 * HTTP server on CastNetwork's address that serves any local file under its absolute path, so
 * getBaseUrl() + "/sdcard/a.mp3" is the URL of /sdcard/a.mp3. getDevice() is the UPnP
 * MediaServer device that stands for it on the network.
 */
public class LocalMediaServer {

    private final String host;
    private final LocalDevice device;
    private FileServer server;
    private int port;

    public LocalMediaServer(Context context) {
        InetAddress address = CastNetwork.getHostAddress();
        host = address.getHostAddress();
        device = createDevice();
    }

    /**
     * Starts serving: the first time on a free port, after a stop on the same port again, so URLs
     * handed out before stay valid. Does nothing while already serving.
     */
    public void start() {
        if (server != null && server.isAlive()) {
            return;
        }
        server = new FileServer(host, port);
        try {
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        } catch (IOException e) {
            throw new IllegalStateException("Could not start the media server", e);
        }
        port = server.getListeningPort();
    }

    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * "http://host:port", without a trailing slash; the port is known once started.
     */
    public String getBaseUrl() {
        return "http://" + host + ":" + port;
    }

    public LocalDevice getDevice() {
        return device;
    }

    @SuppressWarnings("unchecked")
    private static LocalDevice createDevice() {
        // Only a ConnectionManager and no ContentDirectory, which a standard MediaServer device
        // also has, so controllers cannot browse it.
        LocalService<ConnectionManagerService> service = new AnnotationLocalServiceBinder().read(ConnectionManagerService.class);
        service.setManager(new DefaultServiceManager<>(service, ConnectionManagerService.class));
        try {
            return new LocalDevice(new DeviceIdentity(new UDN(UUID.randomUUID())),
                    new UDADeviceType("MediaServer", 1),
                    new DeviceDetails("Local media server", new ManufacturerDetails("Syvorix"),
                            new ModelDetails("LocalMediaServer", "Serves local files to renderers", "1")),
                    service);
        } catch (ValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static class FileServer extends NanoHTTPD {

        FileServer(String host, int port) {
            super(host, port);
        }

        @Override
        public Response serve(IHTTPSession session) {
            File file = new File(session.getUri());
            if (!file.isFile()) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
            }
            try {
                return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(file.getName()),
                        new FileInputStream(file), file.length());
            } catch (IOException e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
            }
        }
    }
}
