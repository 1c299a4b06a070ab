// Stands for jUPnP's servlet stream server (Jetty is not in the build): answers descriptor and SOAP requests with NanoHTTPD.
package com.syvorix.cast.transport;

import org.jupnp.model.message.Connection;
import org.jupnp.model.message.StreamRequestMessage;
import org.jupnp.model.message.StreamResponseMessage;
import org.jupnp.model.message.UpnpHeaders;
import org.jupnp.model.message.UpnpMessage;
import org.jupnp.model.message.UpnpRequest;
import org.jupnp.model.message.header.ContentTypeHeader;
import org.jupnp.transport.Router;
import org.jupnp.transport.spi.InitializationException;
import org.jupnp.transport.spi.StreamServer;
import org.jupnp.transport.spi.StreamServerConfiguration;
import org.jupnp.transport.spi.UpnpStream;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URI;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * HTTP side of a jUPnP router: each request becomes a StreamRequestMessage that jUPnP's protocols
 * answer synchronously on NanoHTTPD's request thread.
 */
public class NanoStreamServer implements StreamServer<NanoStreamServer.Configuration> {

    private final Configuration configuration;
    private HttpServer server;

    public NanoStreamServer(int listenPort) {
        this.configuration = new Configuration(listenPort);
    }

    @Override
    public synchronized void init(InetAddress bindAddress, Router router) throws InitializationException {
        server = new HttpServer(bindAddress, configuration.getListenPort(), router);
        try {
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        } catch (IOException e) {
            throw new InitializationException("Could not start the HTTP server on " + bindAddress, e);
        }
    }

    @Override
    public synchronized int getPort() {
        return server.getListeningPort();
    }

    @Override
    public synchronized void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Override
    public Configuration getConfiguration() {
        return configuration;
    }

    /**
     * NanoHTTPD accepts on its own thread, so there is nothing to run here.
     */
    @Override
    public void run() {
    }

    public static class Configuration implements StreamServerConfiguration {

        private final int listenPort;

        Configuration(int listenPort) {
            this.listenPort = listenPort;
        }

        @Override
        public int getListenPort() {
            return listenPort;
        }
    }

    private static class HttpServer extends NanoHTTPD {

        private final InetAddress bindAddress;
        private final Router router;

        HttpServer(InetAddress bindAddress, int port, Router router) {
            super(bindAddress.getHostAddress(), port);
            this.bindAddress = bindAddress;
            this.router = router;
        }

        @Override
        public Response serve(IHTTPSession session) {
            try {
                StreamRequestMessage request = readRequest(session);
                StreamResponseMessage response = new UpnpStream(router.getProtocolFactory()) {
                    @Override
                    public void run() {
                    }
                }.process(request);
                if (response == null) {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
                }
                return writeResponse(response);
            } catch (Exception e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
            }
        }

        private StreamRequestMessage readRequest(IHTTPSession session) throws Exception {
            String query = session.getQueryParameterString();
            URI uri = new URI(session.getUri() + (query == null || query.isEmpty() ? "" : "?" + query));
            StreamRequestMessage request = new StreamRequestMessage(
                    new UpnpRequest(UpnpRequest.Method.getByHttpName(session.getMethod().name()), uri));
            UpnpHeaders headers = new UpnpHeaders();
            for (Map.Entry<String, String> header : session.getHeaders().entrySet()) {
                headers.add(header.getKey(), header.getValue());
            }
            request.setHeaders(headers);

            String length = session.getHeaders().get("content-length");
            if (length != null && Integer.parseInt(length) > 0) {
                byte[] body = new byte[Integer.parseInt(length)];
                new DataInputStream(session.getInputStream()).readFully(body);
                if (request.isContentTypeMissingOrText()) {
                    request.setBodyCharacters(body);
                } else {
                    request.setBody(UpnpMessage.BodyType.BYTES, body);
                }
            }

            final InetAddress remoteAddress = InetAddress.getByName(session.getRemoteIpAddress());
            request.setConnection(new Connection() {
                @Override
                public boolean isOpen() {
                    return true;
                }

                @Override
                public InetAddress getRemoteAddress() {
                    return remoteAddress;
                }

                @Override
                public InetAddress getLocalAddress() {
                    return bindAddress;
                }
            });
            return request;
        }

        private Response writeResponse(final StreamResponseMessage message) {
            byte[] body = message.hasBody() ? message.getBodyBytes() : new byte[0];
            ContentTypeHeader contentType = message.getContentTypeHeader();
            Response.IStatus status = new Response.IStatus() {
                @Override
                public String getDescription() {
                    return message.getOperation().getStatusCode() + " " + message.getOperation().getStatusMessage();
                }

                @Override
                public int getRequestStatus() {
                    return message.getOperation().getStatusCode();
                }
            };
            InputStream data = new ByteArrayInputStream(body);
            Response response = newFixedLengthResponse(status, contentType == null ? null : contentType.getString(), data, body.length);
            for (Map.Entry<String, List<String>> header : message.getHeaders().entrySet()) {
                if (header.getKey().equalsIgnoreCase("content-type") || header.getKey().equalsIgnoreCase("content-length")) {
                    continue;
                }
                for (String value : header.getValue()) {
                    response.addHeader(header.getKey(), value);
                }
            }
            return response;
        }
    }
}
