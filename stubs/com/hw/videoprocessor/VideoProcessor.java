// Stand-in for com.hw.videoprocessor.VideoProcessor of yellowcath VideoProcessor (not served).
package com.hw.videoprocessor;

import android.content.Context;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.hw.videoprocessor.util.VideoProgressListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Re-encodes a video at a given size and bitrate. The work is handed on to the system's ffmpeg.
 */
public class VideoProcessor {

    /** Starts a job description. */
    public static Processor processor(Context context) {
        // The context is dropped in this stub, while the library's Processor keeps it and passes
        // it on to the processing.
        return new Processor();
    }

    public static class Processor {

        private String input;
        private String output;
        private VideoProgressListener listener;
        private int bitrate;
        private int outWidth;
        private int outHeight;
        private int frameRate;

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Video bits per second. */
        public Processor bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Processor outWidth(int outWidth) {
            this.outWidth = outWidth;
            return this;
        }

        public Processor outHeight(int outHeight) {
            this.outHeight = outHeight;
            return this;
        }

        /** Frames per second; 0 keeps the source's. */
        public Processor frameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        /**
         * Runs the job on the calling thread and returns when the output is written.
         * Throws if ffmpeg fails.
         */
        public void process() throws Exception {
            List<String> cmd = new ArrayList<>();
            cmd.add("ffmpeg");
            cmd.add("-nostdin");
            cmd.add("-y");
            cmd.add("-loglevel");
            cmd.add("error");
            cmd.add("-i");
            cmd.add(input);
            if (outWidth > 0 && outHeight > 0) {
                cmd.add("-vf");
                cmd.add("scale=" + outWidth + ":" + outHeight);
            }
            if (frameRate > 0) {
                cmd.add("-r");
                cmd.add(String.valueOf(frameRate));
            }
            cmd.add("-c:v");
            cmd.add("libx264");
            cmd.add("-pix_fmt");
            cmd.add("yuv420p");
            if (bitrate > 0) {
                cmd.add("-b:v");
                cmd.add(String.valueOf(bitrate));
            }
            cmd.add("-c:a");
            cmd.add("aac");
            cmd.add("-progress");
            cmd.add("pipe:1");
            cmd.add("-nostats");
            cmd.add(output);
            new FFmpegHandler(null).executeOrThrow(cmd.toArray(new String[0]), this::onProgress);
            onProgress(100f);
        }

        private void onProgress(float progress) {
            if (listener != null) {
                listener.onProgress(progress);
            }
        }
    }
}
