/*
 * Tests the format screen, opened for a result with an empty key. In the first test, four rows
 * each open a chooser, and choose picks resolution, frame rate, bit rate and container in that
 * order. After the confirm dialog the test waits for the screen to finish, then probes the file
 * named by the result's "path" extra. The second test gives the retriever no bit rate and confirms
 * without choosing anything. The third feeds a cut-short file and expects the failure message and
 * a cancelled result.
 */
package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.*;
import static com.fensavo.edit02.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import com.fensavo.edit02.ui.mime.format.Format2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

/**
 * Started for a result with a video and key "" (as the format tab does), the user picks
 * 640x480, 30 fps, 500 kbit/s and mkv and confirms: the re-encode's path comes back as "path".
 */
@RunWith(RobolectricTestRunner.class)
public class Format2ActivityTest {

    @Test
    public void reencodeReturnsItsPath() throws Exception {
        agree();
        File video = video("format_in.mp4", 320, 240, 2);
        fullyKnownToDevice(video);
        Format2Activity screen = open(Format2Activity.class, intent(Format2Activity.class, video, ""));

        screen.findViewById(R.id.con_02).performClick();
        choose("640x480");
        screen.findViewById(R.id.con_03).performClick();
        choose("30");
        screen.findViewById(R.id.con_04).performClick();
        choose("500kbs");
        screen.findViewById(R.id.con_05).performClick();
        choose("mkv");
        screen.findViewById(R.id.tv_confirm).performClick();
        confirmDialog();
        waitUntilFinished(screen, 60000);

        // A success must set RESULT_OK and carry the output's path.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        File out = new File(shadowOf(screen).getResultIntent().getStringExtra("path"));
        System.out.println("[format] result path " + out + ": " + probe(out, "format=format_name") + " "
                + probe(out, "stream=codec_name").replace('\n', '/') + " " + size(out) + " "
                + probeVideo(out, "stream=r_frame_rate") + ", audio channels " + probe(out, "stream=channels"));
        // The path must be output(".mkv"), so the file extension follows the chosen container.
        assertEquals(output(".mkv"), out);
        assertTrue(probe(out, "format=format_name").startsWith("matroska"));
        // The probe returns one line per stream, so this requires a video stream followed by an
        // audio stream, in that order.
        assertEquals("h264\naac", probe(out, "stream=codec_name"));
        assertEquals("640 480", size(out));
        // ffprobe reports the frame rate as a fraction, so 30 fps appears as "30/1".
        assertEquals("30/1", probeVideo(out, "stream=r_frame_rate"));
        // The export's audio is expected to be mono.
        assertEquals("1", probe(out, "stream=channels"));
        assertTrue(inGallery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, out));
    }

    /** A video whose metadata has no bit rate (as a Matroska file may): the screen opens and converts it. */
    @Test
    public void aVideoWithoutABitRateEntryConverts() throws Exception {
        agree();
        File video = video("no_rate.mkv", 320, 240, 2);
        fullyKnownToDevice(video);
        // Passing null for the bit-rate key makes the shadow retriever report no bit rate for this
        // path.
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, null);
        Format2Activity screen = open(Format2Activity.class, intent(Format2Activity.class, video, ""));

        // Nothing is chosen before confirming, and the export is expected to keep the source's
        // 320x240.
        screen.findViewById(R.id.tv_confirm).performClick();
        confirmDialog();
        waitUntilFinished(screen, 60000);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("320 240", size(output(".mkv")));
    }

    /** A cut-short recording: the encode fails, and no path is handed back. */
    @Test
    public void aFailedEncodeIsReported() throws Exception {
        agree();
        File video = cutAtItsData("format_cut.mp4");
        Format2Activity screen = open(Format2Activity.class, intent(Format2Activity.class, video, ""));
        screen.findViewById(R.id.tv_confirm).performClick();
        confirmDialog();
        failsWith(screen, failure(R.string.vbv_title_format));
        // After a failed encode the result code stays RESULT_CANCELED, so no path goes back to the
        // caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
