package com.norletec.projectionscreen.ui.mime.screen;

import static com.brarefen.common.MediaTestSupport.ffmpeg;
import static com.brarefen.common.MediaTestSupport.waitUntil;
import static com.norletec.projectionscreen.CastTestSupport.agreeOnLoopback;
import static com.norletec.projectionscreen.CastTestSupport.startAndChooseRenderer;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norletec.projectionscreen.R;
import com.syvorix.cast.renderer.StandInRenderer;

import org.jupnp.support.model.TransportState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * Cast audio: started from its intent, the screen serves a 30 s WAV and casts it to the
 * chosen stand-in TV, which fetches its bytes; the screen shows the polled time and duration,
 * and pause, play, the 15 s skip, the seek bar, volume up and down and stop reach the TV.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioScreenActivityTest {

    @Test
    public void castsTheAudioAndDrivesTheTv() throws Exception {
        Context context = agreeOnLoopback();
        // A 30 s mono tone at 8000 Hz keeps the file small. Its exact bytes, read next, are what
        // the TV must fetch.
        File wav = ffmpeg(new File(context.getExternalFilesDir(null), "tone.wav"),
                "-f", "lavfi", "-i", "sine=frequency=440:duration=30", "-ar", "8000", "-ac", "1");
        byte[] bytes = Files.readAllBytes(wav.toPath());
        StandInRenderer tv = startAndChooseRenderer("Stand-in TV audio");
        try {
            ActivityController<AudioScreenActivity> controller = Robolectric.buildActivity(AudioScreenActivity.class,
                    new Intent(context, AudioScreenActivity.class).putExtra("path", wav.getAbsolutePath())).setup();
            AudioScreenActivity activity = controller.get();

            // Casting starts from setup alone with no click, so the test polls the renderer until
            // it has fetched something.
            waitUntil("the TV to fetch the file", 20000, () -> tv.getFetchedContent() != null);
            System.out.println("[audio] TV got " + tv.getUri() + ", fetched " + tv.getFetchedContent().length + " bytes");
            // The URI must point at a loopback HTTP server and end with the file's absolute path,
            // which is how the screen serves the local file.
            assertTrue(tv.getUri().startsWith("http://127.0.0.1:"));
            assertTrue(tv.getUri().endsWith(wav.getAbsolutePath()));
            assertArrayEquals(bytes, tv.getFetchedContent());
            assertEquals(TransportState.PLAYING, tv.getTransportState());

            TextView end = activity.findViewById(R.id.end);
            TextView start = activity.findViewById(R.id.start);
            // "00:00:30" matches the 30 s tone, once the screen's polling has read the duration.
            waitUntil("the duration on screen", 10000, () -> end.getText().toString().equals("00:00:30"));
            assertEquals("Stand-in TV audio", ((TextView) activity.findViewById(R.id.tv_device_name)).getText().toString());
            assertEquals("tone.wav", ((TextView) activity.findViewById(R.id.tv_media_name)).getText().toString());
            System.out.println("[audio] screen shows " + start.getText() + " / " + end.getText());

            // A dialog over the screen pauses and resumes it; once the screen is left, the TV is
            // polled no more.
            controller.pause().resume();
            controller.pause().stop();
            // This short wait lets a poll already in flight update the screen before the shown
            // time is sampled.
            long settled = System.currentTimeMillis() + 500;
            waitUntil("a poll under way to end", 5000, () -> System.currentTimeMillis() > settled);
            String shown = start.getText().toString();
            // 2.5 s covers at least two of the screen's one-second polls, so a poll still running
            // would change the time shown.
            long later = System.currentTimeMillis() + 2500;
            waitUntil("two polls' time", 5000, () -> System.currentTimeMillis() > later);
            System.out.println("[audio] left the screen at " + shown + ", 2.5 s later it shows " + start.getText());
            assertEquals(shown, start.getText().toString());
            // Back on the screen, the app serves the file to the TV again.
            controller.restart().resume();
            // The test opens the served URL directly rather than waiting for the TV, to prove that
            // the server is up again after restart.
            try (InputStream served = new URL(tv.getUri()).openStream()) {
                assertArrayEquals(bytes, served.readAllBytes());
            }

            // iv_play toggles playback: this first click pauses, and the next click at 465 plays
            // again.
            activity.findViewById(R.id.iv_play).performClick();
            waitUntil("pause", 10000, () -> tv.getTransportState() == TransportState.PAUSED_PLAYBACK);
            System.out.println("[audio] pause -> " + tv.getTransportState());

            activity.findViewById(R.id.iv_play).performClick();
            waitUntil("play again", 10000, () -> tv.getTransportState() == TransportState.PLAYING);
            System.out.println("[audio] play -> " + tv.getTransportState());

            activity.findViewById(R.id.iv_next).performClick();
            // The check is "at least 15 s" because playback keeps moving the position after the
            // skip.
            waitUntil("the 15 s skip", 10000, () -> tv.getPositionMillis() >= 15000);
            System.out.println("[audio] +15 s -> " + tv.getPositionMillis() + " ms");

            SeekBar progress = activity.findViewById(R.id.progress);
            // setProgress alone does not call onStopTrackingTouch, so the test calls the listener
            // itself. At 80, a 30 s track should seek to 24 s, and 1.5 s of slack allows for
            // playback moving on.
            progress.setProgress(80);
            Shadows.shadowOf(progress).getOnSeekBarChangeListener().onStopTrackingTouch(progress);
            waitUntil("the seek to 24 s", 10000, () -> Math.abs(tv.getPositionMillis() - 24000) < 1500);
            System.out.println("[audio] bar at 80% -> " + tv.getPositionMillis() + " ms");

            activity.findViewById(R.id.iv_volume_add).performClick();
            // The expected values step up by one to 51 and back down to 50.
            waitUntil("volume up", 10000, () -> tv.getVolume() == 51);
            System.out.println("[audio] volume up -> " + tv.getVolume());
            // The screen polls the volume each second; let it read 51 before going down.
            long polled = System.currentTimeMillis() + 2500;
            waitUntil("a volume poll", 5000, () -> System.currentTimeMillis() > polled);
            // Without the wait above, the reduce click could start from an older volume reading
            // and not land on 50.
            activity.findViewById(R.id.iv_volume_reduce).performClick();
            waitUntil("volume down", 10000, () -> tv.getVolume() == 50);
            System.out.println("[audio] volume down -> " + tv.getVolume());

            activity.findViewById(R.id.iv_stop).performClick();
            waitUntil("stop", 10000, () -> tv.getTransportState() == TransportState.STOPPED);
            System.out.println("[audio] stop -> " + tv.getTransportState() + ", screen finishing " + activity.isFinishing());
            // Stop also finishes the screen, besides sending STOPPED to the TV.
            assertTrue(activity.isFinishing());
        } finally {
            tv.stop();
        }
    }
}
