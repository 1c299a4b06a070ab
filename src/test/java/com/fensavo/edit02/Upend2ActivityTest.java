/*
 * Picks one 2-second test clip through the reverse tile, then opens the editor once per mode,
 * saves, and compares shrunk grey frames of the result with those of the source by mean pixel
 * difference. Frames come from an external ffmpeg process that writes raw 32x24 grey pictures to
 * its output, which are cut into 768-byte pieces. The failure test opens the editor on a cut-short
 * file and expects the screen's failure message.
 */
package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.seconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fensavo.edit02.ui.mime.filter.Upend2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import vuiu.tumivtierb.flio.R;

/**
 * From the tab's reverse tile, each of the three modes saves a video whose
 * pictures run backwards (the first made frame is the last picked one); mode 3 keeps the sound.
 */
@RunWith(RobolectricTestRunner.class)
public class Upend2ActivityTest extends VideoToolsTabTest {

    @Test
    public void eachModeGivesReversedVideo() throws Exception {
        File video = video("upend_in.mp4", 2);
        Intent intent = pickFromTab(R.id.iv_01, video);
        assertEquals("upend", intent.getStringExtra("key"));
        byte[][] in = grayFrames(video);

        int[] modes = {R.id.rb1, R.id.rb2, R.id.rb3};
        for (int i = 0; i < modes.length; i++) {
            // The made file is named to the second.
            Thread.sleep(1100);
            Upend2Activity screen = open(Upend2Activity.class, intent);
            screen.findViewById(modes[i]).performClick();
            File made = save(screen);

            byte[][] out = grayFrames(made);
            double toLast = diff(out[0], in[in.length - 1]);
            double toFirst = diff(out[0], in[0]);
            double lastToFirst = diff(out[out.length - 1], in[0]);
            System.out.println("[reverse] mode " + (i + 1) + ": " + made.getName() + " " + seconds(made) + " s, "
                    + out.length + " frames of " + in.length + ", streams " + streams(made)
                    + "; first made frame vs last picked " + toLast + ", vs first picked " + toFirst
                    + "; last made vs first picked " + lastToFirst);
            assertEquals(in.length, out.length);
            // Reversal means the first made frame matches the last picked one and the last made
            // frame matches the first picked one, each under 2 grey levels on average; toFirst
            // above 5 shows the clip really changes over time, so the matches can't come from
            // still pictures.
            assertTrue(toLast < 2 && lastToFirst < 2 && toFirst > 5);
            // Only the third mode (index 2) is expected to keep an audio stream.
            assertEquals(i == 2 ? "video audio" : "video", streams(made));
            assertTrue(inGallery(made));
            assertNotNull(record(made));
        }
    }

    /** A cut-short recording: reversing fails, and nothing is saved. */
    @Test
    public void aFailedReversalIsReported() throws Exception {
        File video = EditorTestSupport.cutAtItsData("upend_cut.mp4");
        Upend2Activity screen = open(Upend2Activity.class, EditorTestSupport.intent(Upend2Activity.class, video, "upend"));
        EditorTestSupport.save(screen);
        EditorTestSupport.failsWith(screen, EditorTestSupport.failure(R.string.vbv_title_upend));
    }

    /** Every frame of the file, grey and shrunk to 32x24. */
    private static byte[][] grayFrames(File file) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", file.getAbsolutePath(),
                "-vf", "scale=32:24,format=gray", "-f", "rawvideo", "-")
                .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
        byte[] all = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        // 32 × 24 = 768 grey bytes per frame; trailing bytes short of a whole frame are dropped by
        // the integer division.
        byte[][] frames = new byte[all.length / 768][];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = Arrays.copyOfRange(all, i * 768, (i + 1) * 768);
        }
        return frames;
    }

    /** Mean absolute difference of two grey frames (0..255). */
    private static double diff(byte[] a, byte[] b) {
        long sum = 0;
        for (int i = 0; i < a.length; i++) {
            // Java bytes are signed; masking with 0xFF reads them as 0..255, so 200 against 10
            // gives 190 rather than 66.
            sum += Math.abs((a[i] & 0xFF) - (b[i] & 0xFF));
        }
        return (double) sum / a.length;
    }
}
