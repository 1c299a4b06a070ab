/*
 * Drives the GIF editor with a 6 s input and checks the result. The test drags both thumbs of its
 * range bar, reads the two progress values, saves, and waits for the screen to finish. It then
 * checks the written .gif's codec, frame size and length against that range, and looks for the
 * file in the image gallery. The second case opens the screen on a cut-short file and expects the
 * to-GIF failure.
 */
package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.*;
import static com.fensavo.edit02.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;

import com.fensavo.edit02.ui.mime.filter.VideoToGif2Activity;
import com.jaygoo.widget.RangeSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The user narrows the range bar to about 1 s .. 3 s of a 6 s video and saves a GIF. The gallery
 * copy decodes the GIF, which needs the device's real graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoToGif2ActivityTest {

    @Test
    public void chosenRangeBecomesGifOfThatLength() throws Exception {
        agree();
        File video = video("gif_in.mp4", 320, 240, 6);
        fullyKnownToDevice(video);
        VideoToGif2Activity screen = open(VideoToGif2Activity.class, intent(VideoToGif2Activity.class, video, "to_gif"));

        RangeSeekBar bar = screen.findViewById(R.id.sb_range3);
        // Both drags run along this y, 10 px above the bar's bottom edge, so the touch stays on
        // the bar.
        float y = bar.getHeight() - 10;
        // A sixth of the width on a 6 s video puts the left thumb near 1 s. The second drag pulls
        // the right thumb from the far end to the middle, near 3 s.
        drag(bar, 0, y, bar.getWidth() / 6f, y);
        drag(bar, bar.getWidth(), y, bar.getWidth() / 2f, y);
        float left = bar.getLeftSeekBar().getProgress();
        float right = bar.getRightSeekBar().getProgress();
        System.out.println("[gif] range " + left + " .. " + right);
        // The bounds are loose because a drag does not land on an exact progress, but the range
        // must still span more than 1 s.
        assertTrue(left > 0.5f && right < 4f && right - left > 1f);

        save(screen);
        waitUntilFinished(screen, 60000);

        File gif = output(".gif");
        System.out.println("[gif] " + gif.getName() + " " + size(gif) + ", " + seconds(gif) + " s, " + probeVideo(gif, "stream=codec_name"));
        assertEquals("gif", probeVideo(gif, "stream=codec_name"));
        assertEquals("320 240", size(gif));
        // The GIF's length is compared with right minus left, so the progress values are read as
        // seconds, within 0.15 s.
        assertEquals(right - left, seconds(gif), 0.15);
        assertTrue(inGallery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gif));
    }

    /** A cut-short recording: no GIF is made, and none is reported. */
    @Test
    public void aFailedConversionIsReported() throws Exception {
        agree();
        // Unlike the first case, this file is opened without a fullyKnownToDevice call.
        File video = cutAtItsData("gif_cut.mp4");
        VideoToGif2Activity screen = open(VideoToGif2Activity.class, intent(VideoToGif2Activity.class, video, "to_gif"));
        save(screen);
        failsWith(screen, failure(R.string.vbv_title_to_gif));
    }
}
