// Stand-in for com.hw.videoprocessor.util.VideoProgressListener of yellowcath VideoProcessor (not served).
package com.hw.videoprocessor.util;

/**
 * Hears the progress of a VideoProcessor job.
 */
public interface VideoProgressListener {
    /** Progress in percent, 0 to 100. */
    void onProgress(float progress);
}
