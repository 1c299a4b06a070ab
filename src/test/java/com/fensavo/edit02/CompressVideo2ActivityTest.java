/*
 * Tests CompressVideo2Activity through VideoToolsTabTest's helpers: a video is picked from the
 * tab's compress tile, made fully known to the device, and the screen is opened from the resulting
 * intent. The high-compression test compares the shown resolution with ffprobe's, saves, and
 * checks the output's video bit rate against a quarter of the source's, its size, decode errors,
 * length, gallery entry and record. The custom test clicks three radio buttons and expects a
 * 640x480 output at 30/1.
 */
package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.probe;
import static com.brarefen.common.MediaTestSupport.run;
import static com.brarefen.common.MediaTestSupport.seconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.fensavo.edit02.ui.mime.filter.CompressVideo2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * From the compress tile the user picks a video, sees its size and resolution,
 * picks high compression and saves; the processor writes a playable video at the source's width
 * and height (from its metadata) and a quarter of its bit rate, added to the gallery and recorded.
 * The custom mode takes the chosen resolution and frame rate.
 */
@RunWith(RobolectricTestRunner.class)
public class CompressVideo2ActivityTest extends VideoToolsTabTest {

    @Test
    public void compressionWritesPlayableVideoAtPassedSize() throws Exception {
        File video = video("compress_in.mp4", 3);
        Intent intent = pickFromTab(R.id.iv_05, video);
        assertEquals("compress", intent.getStringExtra("key"));
        // This registers width, height, bit rate and rotation metadata, a player and a video track
        // for the file; the screen opens after it, so what it shows comes from those values.
        EditorTestSupport.fullyKnownToDevice(video);
        // The container bit rate from ffprobe, the same value given to the device as metadata.
        int bitRate = Integer.parseInt(probe(video, "format=bit_rate"));
        CompressVideo2Activity screen = open(CompressVideo2Activity.class, intent);
        // size returns "W H", so the split gives width and height; a 320x240 source, for example,
        // must be shown as "320 * 240".
        String[] wh = size(video).split(" ");
        String shownSize = ((TextView) screen.findViewById(R.id.tv_size)).getText().toString();
        String shownRatio = ((TextView) screen.findViewById(R.id.tv_ratio)).getText().toString();
        System.out.println("[compress] source " + video.length() + " bytes shown as " + shownSize
                + ", resolution " + shownRatio);
        assertEquals(wh[0] + " * " + wh[1], shownRatio);
        screen.findViewById(R.id.radio03).performClick();

        File out = Filter2ActivityTest.saveAndWait(screen);
        // Only the first video stream's bit rate is read, so the audio stream does not count
        // toward it.
        int outRate = Integer.parseInt(run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=bit_rate",
                "-of", "csv=p=0", out.getAbsolutePath()).trim());
        System.out.println("[compress] high: picture at " + outRate + " bit/s, a quarter of " + bitRate + " is " + bitRate / 4);
        // The quarter is taken with integer division before the 25% margin: a source at 800000
        // bit/s gives 200000, so the picture must stay under 250000.
        assertTrue(outRate < bitRate / 4 * 1.25);
        // The whole output is decoded to the null muxer; anything printed at error level counts,
        // so the expected output is an empty string.
        String decodeErrors = run("ffmpeg", "-v", "error", "-i", out.getAbsolutePath(), "-f", "null", "-").trim();
        System.out.println("[compress] " + out.getName() + ": " + out.length() + " bytes, " + size(out) + ", "
                + streams(out) + ", " + seconds(out) + " s, decode errors: '" + decodeErrors + "'");
        assertEquals(size(video), size(out));
        assertEquals("", decodeErrors);
        // The length may differ from the source by at most 0.2 s.
        assertEquals(seconds(video), seconds(out), 0.2);
        assertTrue(inGallery(out));
        assertNotNull(record(out));
    }

    @Test
    public void customModeTakesTheChosenResolutionAndFrameRate() throws Exception {
        File video = video("compress_custom.mp4", 2);
        Intent intent = pickFromTab(R.id.iv_05, video);
        EditorTestSupport.fullyKnownToDevice(video);
        CompressVideo2Activity screen = open(CompressVideo2Activity.class, intent);
        // The three clicks set the custom mode and the choices the print below calls 480P and 30,
        // from which the expected 640x480 and 30/1 follow.
        screen.findViewById(R.id.radio04).performClick();
        screen.findViewById(R.id.radio06).performClick();
        screen.findViewById(R.id.radio10).performClick();

        File out = Filter2ActivityTest.saveAndWait(screen);
        String rate = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=r_frame_rate",
                "-of", "csv=p=0", out.getAbsolutePath()).trim();
        System.out.println("[compress] custom 480P, 30: " + size(out) + " at " + rate + " from " + size(video));
        assertEquals("640 480", size(out));
        // ffprobe prints r_frame_rate as a fraction, so 30 fps reads "30/1".
        assertEquals("30/1", rate);
    }

    /** "W H" of the file's video stream, from ffprobe. */
    private static String size(File file) throws Exception {
        // With csv and s=x ffprobe prints "640x480"; replacing x gives "640 480", the same form
        // compared between source and output.
        return run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
                "-of", "csv=p=0:s=x", file.getAbsolutePath()).trim().replace('x', ' ');
    }
}
