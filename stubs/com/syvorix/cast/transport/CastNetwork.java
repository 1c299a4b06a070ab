// Stands for the address choice of DLNA-Cast's Android service (Wi-Fi address): the one IPv4 address casting uses.
package com.syvorix.cast.transport;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Collections;

/**
 * The local address the control point, the media server and the stand-in renderer bind to: the
 * address named by the system property {@link #PROPERTY_HOST} when set, otherwise the first
 * site-local IPv4 address of an active network interface, otherwise 127.0.0.1.
 */
public final class CastNetwork {

    public static final String PROPERTY_HOST = "com.syvorix.cast.host";

    private CastNetwork() {
    }

    public static InetAddress getHostAddress() {
        try {
            String host = System.getProperty(PROPERTY_HOST);
            if (host != null && !host.isEmpty()) {
                return InetAddress.getByName(host);
            }
            for (NetworkInterface iface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!iface.isUp() || iface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(iface.getInetAddresses())) {
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) {
                        return address;
                    }
                }
            }
            return InetAddress.getByName("127.0.0.1");
        } catch (SocketException | UnknownHostException e) {
            throw new IllegalStateException("No address to cast from", e);
        }
    }
}
