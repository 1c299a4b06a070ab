package com.example.videoedit.utils;

import android.media.MediaMetadataRetriever;

/**
 * Opens a video's metadata for reading and frees it again with release().
 */
public class VideoInfoUtil {

    private final MediaMetadataRetriever mMetadataRetriever;

    public VideoInfoUtil(String path) {
        mMetadataRetriever = new MediaMetadataRetriever();
        // The source is opened at once, and an unreadable path throws IllegalArgumentException
        // from this call.
        mMetadataRetriever.setDataSource(path);
    }

    public void release() {
        // Failures are only logged, so release can sit in cleanup code without a try.
        try {
            mMetadataRetriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
