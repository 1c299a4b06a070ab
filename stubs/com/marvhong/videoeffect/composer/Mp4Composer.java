// Stand-in for com.marvhong.videoeffect.composer.Mp4Composer of the LLhon "video-effect" module (not on Maven).
package com.marvhong.videoeffect.composer;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.marvhong.videoeffect.FillMode;
import com.marvhong.videoeffect.filter.base.GlFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a filtered copy of a video. The work is handed on to the system's ffmpeg on a thread of
 * its own; the listener hears from that thread.
 */
public class Mp4Composer {

    private final String srcPath;
    private final String destPath;
    private FillMode fillMode = FillMode.PRESERVE_ASPECT_FIT;
    private GlFilter filter;
    private boolean mute;
    private boolean flipHorizontal;
    private boolean flipVertical;
    private Listener listener;
    private final FFmpegHandler ffmpeg = new FFmpegHandler(null);
    private volatile boolean canceled;

    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /** Kept for the caller; the output keeps the source size, so there is nothing to fit. */
    public Mp4Composer fillMode(FillMode fillMode) {
        this.fillMode = fillMode;
        return this;
    }

    public Mp4Composer filter(GlFilter filter) {
        this.filter = filter;
        return this;
    }

    public Mp4Composer mute(boolean mute) {
        this.mute = mute;
        return this;
    }

    public Mp4Composer flipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
        return this;
    }

    public Mp4Composer flipVertical(boolean flipVertical) {
        this.flipVertical = flipVertical;
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        new Thread(this::compose, "Mp4Composer").start();
        return this;
    }

    /** Stops a running export; its listener then hears onCanceled. */
    public void cancel() {
        canceled = true;
        ffmpeg.cancelExecute();
    }

    private void compose() {
        List<String> vf = new ArrayList<>();
        // A filter without an ffmpeg expression is dropped, so the export has no colour change;
        // the library instead draws any GlFilter on the GPU.
        if (filter != null && filter.getFfmpegFilter() != null) {
            vf.add(filter.getFfmpegFilter());
        }
        if (flipHorizontal) {
            vf.add("hflip");
        }
        if (flipVertical) {
            vf.add("vflip");
        }
        List<String> cmd = new ArrayList<>();
        cmd.add("ffmpeg");
        cmd.add("-nostdin");
        cmd.add("-y");
        cmd.add("-loglevel");
        cmd.add("error");
        cmd.add("-i");
        cmd.add(srcPath);
        if (!vf.isEmpty()) {
            cmd.add("-vf");
            cmd.add(String.join(",", vf));
        }
        cmd.add("-c:v");
        cmd.add("libx264");
        cmd.add("-pix_fmt");
        cmd.add("yuv420p");
        if (mute) {
            cmd.add("-an");
        } else {
            cmd.add("-c:a");
            cmd.add("aac");
        }
        cmd.add("-progress");
        cmd.add("pipe:1");
        cmd.add("-nostats");
        cmd.add(destPath);
        try {
            // Progress is reported in percent, 0 to 100.
            ffmpeg.executeOrThrow(cmd.toArray(new String[0]), this::onProgress);
            if (canceled) {
                if (listener != null) {
                    listener.onCanceled();
                }
            } else {
                onProgress(100d);
                if (listener != null) {
                    listener.onCompleted();
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                if (canceled) {
                    listener.onCanceled();
                } else {
                    listener.onFailed(e);
                }
            }
        }
    }

    private void onProgress(double progress) {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    public interface Listener {
        /** Progress in percent, 0 to 100. */
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }
}
