/*
 * Opens the noise-reduction screen on a 320x240, 3-second test clip, chooses the mkv container
 * through its chooser row and saves. It probes the output's container, codec, size and length,
 * then checks its media-store entry and record. The failure test saves from a cut-short file and
 * expects the screen's failure message.
 */
package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.*;
import static com.fensavo.edit02.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.provider.MediaStore;
import android.widget.TextView;

import com.fensavo.edit02.ui.mime.filter.VideoNoiseReduction2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The user picks the mkv container and saves: a denoised re-encode in Matroska. */
@RunWith(RobolectricTestRunner.class)
public class VideoNoiseReduction2ActivityTest {

    @Test
    public void denoisedVideoInChosenContainer() throws Exception {
        agree();
        File video = video("nr_in.mp4", 320, 240, 3);
        fullyKnownToDevice(video);
        VideoNoiseReduction2Activity screen = open(VideoNoiseReduction2Activity.class,
                intent(VideoNoiseReduction2Activity.class, video, "noise_reduction"));

        screen.findViewById(R.id.con_05).performClick();
        // The container row is clicked first; choose then selects "mkv", and the label check shows
        // the choice reached the screen.
        choose("mkv");
        assertEquals("mkv", ((TextView) screen.findViewById(R.id.tv_05)).getText().toString());
        save(screen);
        waitUntilFinished(screen, 60000);

        File out = output(".mkv");
        System.out.println("[noise] " + out.getName() + " " + probe(out, "format=format_name") + " " + probeVideo(out, "stream=codec_name")
                + " " + size(out) + ", " + seconds(out) + " s");
        // ffprobe names the Matroska format as a list beginning with "matroska" ("matroska,webm"),
        // so only the prefix is checked.
        assertTrue(probe(out, "format=format_name").startsWith("matroska"));
        assertEquals("h264", probeVideo(out, "stream=codec_name"));
        assertEquals("320 240", size(out));
        // Size and length must match the 3-second 320x240 source, with 0.2 s allowed for rounding.
        assertEquals(3.0, seconds(out), 0.2);
        // The gallery copy keeps its name: its type is the one its extension names, not mp4's.
        ContentValues entry = galleryEntry(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, out);
        assertEquals(out.getName(), entry.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("video/x-matroska", entry.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertTrue(recorded(out));
    }

    /** A cut-short recording: the encode fails, and nothing is saved. */
    @Test
    public void aFailedEncodeIsReported() throws Exception {
        agree();
        File video = cutAtItsData("nr_cut.mp4");
        VideoNoiseReduction2Activity screen = open(VideoNoiseReduction2Activity.class,
                intent(VideoNoiseReduction2Activity.class, video, "noise_reduction"));
        save(screen);
        failsWith(screen, failure(R.string.vbv_title_noise_reduction));
    }
}
