/*
 * Advertises the renderer's sink protocols: MP3 audio and MPEG-1 video fetched by HTTP GET.
 */
package com.syvorix.cast.dmr.control;

import org.jupnp.support.connectionmanager.ConnectionManagerService;
import org.jupnp.support.model.Protocol;
import org.jupnp.support.model.ProtocolInfo;

/**
 * A list of supported protocols for the renderer.
 *
 */
public class ProtocolInfoList extends ConnectionManagerService {

    public ProtocolInfoList() {
        super();
        try {
            // The * field accepts any network.
            sinkProtocolInfo.add(new ProtocolInfo(
                    Protocol.HTTP_GET,
                    "*", "audio/mpeg",
                    "DLNA.ORG_PN=MP3;DLNA.ORG_OP=01"));
            sinkProtocolInfo.add(new ProtocolInfo(
                    Protocol.HTTP_GET,
                    "*", "video/mpeg",
                    "DLNA.ORG_PN=MPEG1;DLNA.ORG_OP=01;DLNA.ORG_CI=0"));
        } catch (IllegalArgumentException e) {
            // A parse failure is only printed; entries after the failing one are not added.
            e.printStackTrace();
        }
    }
}
