/*
 * Wraps a media URL, an id and a title as ICast objects for casting. CastMedia holds the three
 * values in final fields and answers ICast's getters with them. The public CastAudio and CastImage
 * subclasses only add the audio or image marker interface and a static factory.
 */
package com.norletec.projectionscreen.utils;

import com.syvorix.cast.core.ICast;

/**
 * What the cast screens hand to DLNACastManager.cast: the media URL, an id and a title.
 */
public class CastObject {

    public static class CastAudio extends CastMedia implements ICast.ICastAudio {

        /**
         * The private constructor leaves newInstance as the only way to create one from outside.
         */
        private CastAudio(String url, String id, String name) {
            super(url, id, name);
        }

        public static CastAudio newInstance(String url, String id, String name) {
            return new CastAudio(url, id, name);
        }
    }

    public static class CastImage extends CastMedia implements ICast.ICastImage {

        private CastImage(String url, String id, String name) {
            super(url, id, name);
        }

        public static CastImage newInstance(String url, String id, String name) {
            return new CastImage(url, id, name);
        }
    }

    /**
     * Private, so outside code can only use the two subclasses; getUri returns the url exactly as
     * it was given.
     */
    private abstract static class CastMedia implements ICast {

        private final String url;
        private final String id;
        private final String name;

        CastMedia(String url, String id, String name) {
            this.url = url;
            this.id = id;
            this.name = name;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getUri() {
            return url;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
