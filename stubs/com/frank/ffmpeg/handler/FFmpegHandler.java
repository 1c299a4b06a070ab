// Stands for FFmpegAndroid's com.frank.ffmpeg.handler.FFmpegHandler: runs Debian's ffmpeg instead of the bundled library.
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.IntConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs an ffmpeg command line as a process and reports its output, progress and exit code.
 */
public class FFmpegHandler {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private volatile Process process;

    /**
     * The callers pass null: every callback is called on the thread that runs executeSync.
     */
    public FFmpegHandler(Handler handler) {
    }

    /**
     * Runs the command (its first element is the program, "ffmpeg") and returns when it ends.
     * Stdin is /dev/null, so ffmpeg never waits on a prompt. Progress is ffmpeg's own "time="
     * against the first input's "Duration:" (or the "-t" length when shorter), as a percentage.
     * With "-progress" the time is its "out_time=" and the duration the first input's from ffprobe.
     */
    public void executeSync(String[] cmd, OnHandleListener listener) {
        listener.onBegin();
        String lastMessage = "";
        int resultCode;
        try {
            process = new ProcessBuilder(Arrays.asList(cmd))
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .redirectErrorStream(true)
                    .start();
            long durationMs = Arrays.asList(cmd).contains("-progress") ? probeMs(cmd) : 0;
            int lastPercent = -1;
            Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            int c;
            while (true) {
                c = reader.read();
                // ffmpeg ends its progress lines with '\r' and the others with '\n'.
                if (c == -1 || c == '\r' || c == '\n') {
                    String text = line.toString().trim();
                    line.setLength(0);
                    if (!text.isEmpty()) {
                        lastMessage = text;
                        listener.onMsg(text);
                        Matcher d = DURATION.matcher(text);
                        if (durationMs == 0 && d.find()) {
                            durationMs = toMs(d);
                            long limitMs = lengthMs(cmd);
                            if (limitMs > 0 && limitMs < durationMs) {
                                durationMs = limitMs;
                            }
                        }
                        Matcher t = TIME.matcher(text);
                        if (durationMs > 0 && t.find()) {
                            int percent = (int) Math.min(100, toMs(t) * 100 / durationMs);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                listener.onProgress(percent, 100);
                            }
                        }
                    }
                    if (c == -1) {
                        break;
                    }
                } else {
                    line.append((char) c);
                }
            }
            resultCode = process.waitFor();
        } catch (IOException e) {
            resultCode = -1;
            lastMessage = String.valueOf(e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            resultCode = -1;
            lastMessage = String.valueOf(e.getMessage());
        }
        listener.onEnd(resultCode, lastMessage);
    }

    /**
     * Runs the command like executeSync, handing on its progress in percent; a non-zero exit
     * throws with ffmpeg's last message that is not a "-progress" key=value line.
     */
    public void executeOrThrow(String[] cmd, IntConsumer progress) throws IOException {
        String[] lastMessage = {""};
        int[] code = new int[1];
        executeSync(cmd, new OnHandleListener() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onMsg(String msg) {
                if (!msg.matches("^[a-z0-9_]+=.*")) {
                    lastMessage[0] = msg;
                }
            }

            @Override
            public void onProgress(int position, int max) {
                progress.accept(position);
            }

            @Override
            public void onEnd(int resultCode, String resultMsg) {
                code[0] = resultCode;
            }
        });
        if (code[0] != 0) {
            throw new IOException("ffmpeg exited with " + code[0] + ": " + lastMessage[0]);
        }
    }

    /**
     * Stops the running command; executeSync then ends with its exit code.
     */
    public void cancelExecute() {
        Process running = process;
        if (running != null) {
            running.destroy();
        }
    }

    /**
     * The duration of the input after the first "-i" from ffprobe in milliseconds, or 0 when it cannot be read.
     */
    private static long probeMs(String[] cmd) {
        try {
            Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "csv=p=0", cmd[Arrays.asList(cmd).indexOf("-i") + 1]).redirectErrorStream(true).start();
            String out;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(probe.getInputStream()))) {
                out = reader.readLine();
            }
            probe.waitFor();
            return Math.round(Double.parseDouble(out.trim()) * 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The value after "-t" in seconds ("1.5") as milliseconds, or 0 when there is none.
     */
    private static long lengthMs(String[] cmd) {
        for (int i = 0; i < cmd.length - 1; i++) {
            if ("-t".equals(cmd[i]) && cmd[i + 1].matches("\\d+(\\.\\d+)?")) {
                return Math.round(Double.parseDouble(cmd[i + 1]) * 1000);
            }
        }
        return 0;
    }

    private static long toMs(Matcher m) {
        return (Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60) * 1000
                + Math.round(Double.parseDouble(m.group(3)) * 1000);
    }
}
