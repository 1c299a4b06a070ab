/*
 * Opens the rotate screen on a 320x240 test clip, taps rotate once and checks the preview's
 * rotation. After saving, it checks the output's size and where one pixel has moved. The failure
 * test repeats the tap on a cut-short file and expects the screen's failure message.
 */
package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.*;
import static com.fensavo.edit02.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;

import com.fensavo.edit02.ui.mime.filter.VideoRotate2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The user taps rotate once (90°) and saves: a 320x240 video becomes 240x320, turned clockwise. */
@RunWith(RobolectricTestRunner.class)
public class VideoRotate2ActivityTest {

    @Test
    public void quarterTurnGivesUprightVideo() throws Exception {
        agree();
        File video = video("rotate_in.mp4", 320, 240, 2);
        fullyKnownToDevice(video);
        VideoRotate2Activity screen = open(VideoRotate2Activity.class, intent(VideoRotate2Activity.class, video, "rotate"));

        screen.findViewById(R.id.iv_rotate).performClick();
        assertEquals(90f, screen.findViewById(R.id.texture_view).getRotation(), 0f);
        save(screen);
        waitUntilFinished(screen, 60000);

        File out = output(".mp4");
        System.out.println("[rotate] " + out.getName() + " " + size(out) + ", " + seconds(out) + " s");
        // Width and height swap: 320x240 becomes 240 wide and 320 high.
        assertEquals("240 320", size(out));
        // Clockwise: the source's bottom-left corner is now the top-left one.
        int[] before = pixel(video, 1, 5, 234);
        int[] after = pixel(out, 1, 5, 5);
        for (int i = 0; i < 3; i++) {
            assertEquals(before[i], after[i], 40);
        }
        assertTrue(inGallery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, out));
        assertTrue(recorded(out));
    }

    /** A cut-short recording: the rotation fails, and nothing is saved. */
    @Test
    public void aFailedRotationIsReported() throws Exception {
        agree();
        File video = cutAtItsData("rotate_cut.mp4");
        VideoRotate2Activity screen = open(VideoRotate2Activity.class, intent(VideoRotate2Activity.class, video, "rotate"));
        screen.findViewById(R.id.iv_rotate).performClick();
        save(screen);
        failsWith(screen, failure(R.string.vbv_title_rotate));
    }
}
