package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.*;
import static com.fensavo.edit02.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.fensavo.edit02.ui.mime.filter.VideoToAudio2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        long bitRate = Long.parseLong(probe(out, "stream=bit_rate"));
        System.out.println("[audio] " + out.getName() + " " + codec + " " + rate + " Hz " + bitRate + " bit/s, " + seconds(out) + " s");
        assertEquals("mp3", codec);
        assertEquals("22050", rate);
        assertEquals(128000, bitRate);
        assertEquals(3.0, seconds(out), 0.2);
    }
}
