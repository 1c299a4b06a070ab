package com.syvorix.cast.dmr.control;

import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.iIu4e28Liu4e28lI;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.iiIIiu4e2811;

/**
 * A list of supported protocols for the renderer.
 *
 */
public class ProtocolInfoList extends lu4e28Li1LL.I1I.IL1Iii.u4e28il.ILil.IL1Iii_2 {

    public ProtocolInfoList() {
        super();
        try {
            // Both entries accept HTTP GET from any network; OP=01 declares byte-range seeking
            // support.
            Ilil.add(new iIu4e28Liu4e28lI(
                    iiIIiu4e2811.HTTP_GET,
                    "*", "audio/mpeg",
                    "DLNA.ORG_PN=MP3;DLNA.ORG_OP=01"));
            Ilil.add(new iIu4e28Liu4e28lI(
                    iiIIiu4e2811.HTTP_GET,
                    "*", "video/mpeg",
                    "DLNA.ORG_PN=MPEG1;DLNA.ORG_OP=01;DLNA.ORG_CI=0"));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
