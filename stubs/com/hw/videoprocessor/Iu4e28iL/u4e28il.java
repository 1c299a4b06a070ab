// Stand-in for com.hw.videoprocessor.util.VideoProgressListener of yellowcath VideoProcessor (not served), under the obfuscated name the code calls.
package com.hw.videoprocessor.Iu4e28iL;

/**
 * Hears the progress of a VideoProcessor job.
 */
public interface u4e28il {
    /** Progress in percent, 0 to 100. */
    void onProgress(float progress);
}
