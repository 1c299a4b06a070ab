/*
 * Opens the crop screen on a 320x240 test clip, picks the square ratio, checks the crop rectangle
 * the view derives, saves, and compares one output pixel with the matching source pixel. The
 * failure test does the same on a cut-short file and expects the screen's failure message.
 */
package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.*;
import static com.fensavo.edit02.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.provider.MediaStore;

import com.fensavo.edit02.ui.mime.crop.VideoCropping2Activity;
import com.fensavo.edit02.widget.view.cropview.window.CropVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The user picks 1:1 on a 320x240 video and saves: the centred 240x240 square. */
@RunWith(RobolectricTestRunner.class)
public class VideoCropping2ActivityTest {

    @Test
    public void squareCropOfTheMiddle() throws Exception {
        agree();
        File video = video("crop_in.mp4", 320, 240, 2);
        fullyKnownToDevice(video);
        VideoCropping2Activity screen = open(VideoCropping2Activity.class,
                intent(VideoCropping2Activity.class, video, "cropping_region"));

        screen.findViewById(R.id.r2).performClick();
        Rect rect = ((CropVideoView) screen.findViewById(R.id.mCropVideoView)).getCropRect();
        System.out.println("[crop] crop rect " + rect.toShortString() + " (x, y, w, h)");
        // The rect holds x, y, width and height: a square as tall as the 240-pixel frame is 240
        // wide and centred at x = (320 − 240) / 2 = 40, with 2 pixels of rounding allowed on x and
        // width.
        assertEquals(40, rect.left, 2);
        assertEquals(0, rect.top);
        assertEquals(240, rect.right, 2);
        assertEquals(240, rect.bottom);
        save(screen);
        waitUntilFinished(screen, 60000);

        File out = output(".mp4");
        System.out.println("[crop] " + out.getName() + " " + size(out) + ", " + seconds(out) + " s");
        assertEquals("240 240", size(out));
        int[] source = pixel(video, 1, 45, 120);
        // Output x 5 is source x 45, shifted by the crop's 40-pixel left edge; each channel may
        // differ by up to 40 for encoding loss.
        int[] cropped = pixel(out, 1, 5, 120);
        for (int i = 0; i < 3; i++) {
            assertEquals(source[i], cropped[i], 40);
        }
        assertTrue(inGallery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, out));
        assertTrue(recorded(out));
    }

    /** A cut-short recording: the crop fails, and nothing is saved. */
    @Test
    public void aFailedCropIsReported() throws Exception {
        agree();
        File video = cutAtItsData("crop_cut.mp4");
        VideoCropping2Activity screen = open(VideoCropping2Activity.class,
                intent(VideoCropping2Activity.class, video, "cropping_region"));
        screen.findViewById(R.id.r2).performClick();
        save(screen);
        failsWith(screen, failure(R.string.vbv_title_cropping_region));
    }
}
