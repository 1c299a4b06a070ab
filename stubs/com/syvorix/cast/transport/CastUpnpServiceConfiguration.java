// Stands for DLNA-Cast's Android UPnP service configuration: jUPnP over NanoHTTPD and HttpURLConnection instead of Jetty.
package com.syvorix.cast.transport;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.transport.spi.InitializationException;
import org.jupnp.transport.spi.NetworkAddressFactory;
import org.jupnp.transport.spi.StreamClient;
import org.jupnp.transport.spi.StreamServer;

/**
 * jUPnP configuration for casting: ephemeral ports, CastNetwork's address only, descriptors and
 * control served by {@link NanoStreamServer} and requested by {@link UrlStreamClient}.
 */
public class CastUpnpServiceConfiguration extends DefaultUpnpServiceConfiguration {

    public CastUpnpServiceConfiguration() {
        // false: allowed on Android, where jUPnP's default refuses to run.
        super(0, 0, false);
    }

    @Override
    protected NetworkAddressFactory createNetworkAddressFactory(int streamListenPort, int multicastResponsePort) {
        try {
            return new CastNetworkAddressFactory(streamListenPort, multicastResponsePort);
        } catch (InitializationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public StreamClient createStreamClient() {
        return new UrlStreamClient(getSyncProtocolExecutorService());
    }

    @Override
    public StreamServer createStreamServer(NetworkAddressFactory networkAddressFactory) {
        return new NanoStreamServer(networkAddressFactory.getStreamListenPort());
    }
}
