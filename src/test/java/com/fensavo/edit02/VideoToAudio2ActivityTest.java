/*
 * Drives the audio-extraction editor screen to check what it writes. In the first case the test
 * picks a sample rate, a bit rate and a format from three rows, saves, and waits for the screen to
 * finish. It then reads the written .mp3 back with probe and seconds and checks its codec, sample
 * rate, bit rate and duration. In the second case the input video has no sound, and the screen is
 * expected to show the to-audio failure.
 */
package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.*;
import static com.fensavo.edit02.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.fensavo.edit02.ui.mime.filter.VideoToAudio2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The user picks 22050 Hz, 128 kbit/s and mp3, and saves the soundtrack. */
@RunWith(RobolectricTestRunner.class)
public class VideoToAudio2ActivityTest {

    @Test
    public void soundtrackInChosenFormatAndRate() throws Exception {
        agree();
        File video = video("audio_in.mp4", 320, 240, 3);
        fullyKnownToDevice(video);
        VideoToAudio2Activity screen = open(VideoToAudio2Activity.class, intent(VideoToAudio2Activity.class, video, "to_audio"));

        // Each row tap is followed by choose with the label to pick, so each pick is made while
        // that row's options are showing.
        screen.findViewById(R.id.con_02).performClick();
        choose("22050");
        screen.findViewById(R.id.con_03).performClick();
        choose("128");
        screen.findViewById(R.id.con_04).performClick();
        choose("mp3");
        save(screen);
        waitUntilFinished(screen, 60000);

        File out = output(".mp3");
        String codec = probe(out, "stream=codec_name");
        String rate = probe(out, "stream=sample_rate");
        // bit_rate comes back in bit/s, so the 128 picked on screen must read as 128000.
        long bitRate = Long.parseLong(probe(out, "stream=bit_rate"));
        System.out.println("[audio] " + out.getName() + " " + codec + " " + rate + " Hz " + bitRate + " bit/s, " + seconds(out) + " s");
        assertEquals("mp3", codec);
        assertEquals("22050", rate);
        assertEquals(128000, bitRate);
        // The 3 s input should give about 3 s of audio, and the 0.2 s slack allows for encoder
        // framing at the ends.
        assertEquals(3.0, seconds(out), 0.2);
    }

    /** A screen recording without sound has no soundtrack to extract: nothing is reported saved. */
    @Test
    public void aVideoWithoutSoundGivesNoAudio() throws Exception {
        agree();
        // The ffmpeg command takes only a lavfi test card and encodes only libx264 video, so the
        // file has no audio stream at all.
        File video = ffmpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "silent.mp4"),
                "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=2", "-c:v", "libx264", "-pix_fmt", "yuv420p");
        fullyKnownToDevice(video);
        VideoToAudio2Activity screen = open(VideoToAudio2Activity.class, intent(VideoToAudio2Activity.class, video, "to_audio"));
        // No options are picked, so save runs with the screen's defaults.
        save(screen);
        failsWith(screen, failure(R.string.vbv_title_to_audio));
    }
}
