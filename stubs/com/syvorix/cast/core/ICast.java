// Stands for DLNA-Cast's ICast (devin1014/DLNA-Cast, not served): the media handed to the control point.
package com.syvorix.cast.core;

/**
 * One piece of media to cast: the URL the renderer fetches, an id and a title.
 */
public interface ICast {

    String getId();

    String getUri();

    String getName();

    /**
     * Audio, sent to the renderer as a DIDL-Lite audio item.
     */
    interface ICastAudio extends ICast {
    }

    /**
     * A still image, sent to the renderer as a DIDL-Lite image item.
     */
    interface ICastImage extends ICast {
    }
}
