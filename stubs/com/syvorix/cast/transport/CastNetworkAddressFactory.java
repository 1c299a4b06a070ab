// Stands for the network choice of DLNA-Cast's Android configuration: jUPnP binds to CastNetwork's address only.
package com.syvorix.cast.transport;

import org.jupnp.transport.impl.NetworkAddressFactoryImpl;
import org.jupnp.transport.spi.InitializationException;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * jUPnP's address factory restricted to the interface and address of {@link CastNetwork}, which
 * may be the loopback interface (jUPnP's own factory skips it).
 */
public class CastNetworkAddressFactory extends NetworkAddressFactoryImpl {

    public CastNetworkAddressFactory(int streamListenPort, int multicastResponsePort) throws InitializationException {
        super(streamListenPort, multicastResponsePort);
    }

    @Override
    protected boolean isUsableNetworkInterface(NetworkInterface iface) throws Exception {
        return iface.isUp() && Collections.list(iface.getInetAddresses()).contains(CastNetwork.getHostAddress());
    }

    @Override
    protected boolean isUsableAddress(NetworkInterface networkInterface, InetAddress address) {
        return address.equals(CastNetwork.getHostAddress());
    }
}
