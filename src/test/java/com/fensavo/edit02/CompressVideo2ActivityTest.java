package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.run;
import static com.brarefen.common.MediaTestSupport.seconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import com.fensavo.edit02.ui.mime.filter.CompressVideo2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

/**
 * Issue 4, job 2: from the compress tile the user picks a video, sees its size and resolution and
 * saves; the processor writes a playable video at the width and height the screen passes (the
 * source's, from its metadata), added to the gallery and recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class CompressVideo2ActivityTest extends Issue3VideoTest {

    @Test
    public void compressionWritesPlayableVideoAtPassedSize() throws Exception {
        File video = video("compress_in.mp4", 3);
        Intent intent = pickFromTab(R.id.iv_05, video);
        assertEquals("compress", intent.getStringExtra("key"));
        // The screen reads the size and bit rate from the device's metadata: the file's real ones.
        String path = video.getAbsolutePath();
        String[] wh = size(video).split(" ");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, wh[0]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, wh[1]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE,
                run("ffprobe", "-v", "error", "-show_entries", "format=bit_rate", "-of", "csv=p=0", path).trim());
        CompressVideo2Activity screen = open(CompressVideo2Activity.class, intent);
        String shownSize = ((TextView) screen.findViewById(R.id.tv_size)).getText().toString();
        String shownRatio = ((TextView) screen.findViewById(R.id.tv_ratio)).getText().toString();
        System.out.println("[compress] source " + video.length() + " bytes shown as " + shownSize
                + ", resolution " + shownRatio);
        assertEquals(wh[0] + " * " + wh[1], shownRatio);

        File out = Filter2ActivityTest.saveAndWait(screen);
        String decodeErrors = run("ffmpeg", "-v", "error", "-i", out.getAbsolutePath(), "-f", "null", "-").trim();
        System.out.println("[compress] " + out.getName() + ": " + out.length() + " bytes, " + size(out) + ", "
                + streams(out) + ", " + seconds(out) + " s, decode errors: '" + decodeErrors + "'");
        assertEquals(size(video), size(out));
        assertEquals("", decodeErrors);
        assertEquals(seconds(video), seconds(out), 0.2);
        assertTrue(inGallery(out));
        assertNotNull(record(out));
    }

    /** "W H" of the file's video stream, from ffprobe. */
    private static String size(File file) throws Exception {
        return run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
                "-of", "csv=p=0:s=x", file.getAbsolutePath()).trim().replace('x', ' ');
    }
}
