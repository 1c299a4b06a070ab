// Stands for FFmpegAndroid's com.frank.ffmpeg.listener.OnHandleListener (vendored AAR, not served).
package com.frank.ffmpeg.listener;

import androidx.annotation.NonNull;

/**
 * Callbacks of one ffmpeg run, called on the thread that runs it.
 */
public interface OnHandleListener {

    void onBegin();

    /**
     * One line of ffmpeg's own output.
     */
    void onMsg(@NonNull String msg);

    /**
     * Progress as a percentage: position of max (max is 100).
     */
    void onProgress(int position, int max);

    /**
     * ffmpeg's exit code (0 is success) and the last line it printed.
     */
    void onEnd(int resultCode, @NonNull String resultMsg);
}
