/*
 * Tests the filter screen, opened through the tools tab, against the real video files it writes.
 * The test lists every entry in the effect strip and taps the greyscale one. It checks that the
 * preview took that filter, then saves through saveAndWait, and uses ffmpeg to compare peak
 * saturation before and after. The statically imported run and seconds, together with helpers
 * inherited from VideoToolsTabTest, create the input and check the gallery and record entries.
 * saveAndWait has package access so other tests here can reuse its save, confirm and wait
 * sequence.
 */
package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.run;
import static com.brarefen.common.MediaTestSupport.seconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarefen.common.utils.MediaFileUtil;
import com.fensavo.edit02.ui.mime.filter.Filter2Activity;
import com.marvhong.videoeffect.GlVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * From the filter tile the user picks a video, taps the greyscale filter (the
 * preview takes it) and saves; the composer's export has no colour saturation left, read back from
 * the file with ffmpeg, and is added to the gallery and recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class Filter2ActivityTest extends VideoToolsTabTest {

    @Test
    public void greyscaleExportHasNoSaturation() throws Exception {
        File video = video("filter_in.mp4", 2);
        Intent intent = pickFromTab(R.id.iv_04, video);
        assertEquals("filter", intent.getStringExtra("key"));
        Filter2Activity screen = open(Filter2Activity.class, intent);

        ViewGroup strip = screen.findViewById(R.id.ll_effect_container);
        // Every label is collected, so a failed count prints the whole strip; if the greyscale
        // label appeared twice, the later row would be kept.
        List<String> names = new ArrayList<>();
        View grey = null;
        for (int i = 0; i < strip.getChildCount(); i++) {
            String name = ((TextView) strip.getChildAt(i).findViewById(R.id.tv)).getText().toString();
            names.add(name);
            if (name.equals(screen.getString(R.string.effect_filter_grayscale))) {
                grey = strip.getChildAt(i);
            }
        }
        System.out.println("[filter] strip: " + names);
        // The strip is expected to hold exactly 14 effects.
        assertEquals(14, names.size());
        assertNotNull(grey);
        grey.performClick();
        ShadowLooper.idleMainLooper();
        GlVideoView preview = screen.findViewById(R.id.glsurfaceview);
        // The private field is read by reflection; a colour filter on this paint is how the test
        // sees that the preview applied the choice.
        Paint previewPaint = ReflectionHelpers.getField(preview, "mLayerPaint");
        assertNotNull("the preview shows no filter", previewPaint.getColorFilter());

        File out = saveAndWait(screen);
        double before = maxSaturation(video);
        double after = maxSaturation(out);
        System.out.println("[filter] " + out.getName() + ": " + streams(out) + ", " + seconds(out)
                + " s; max saturation " + before + " -> " + after);
        // The source must carry real colour, otherwise a zero afterwards would prove nothing.
        assertTrue(before > 50);
        // A delta of 0.0 demands exactly zero saturation in every frame, not merely a low value.
        assertEquals(0, after, 0.0);
        // Filtering must not change the length by more than 0.2 s.
        assertEquals(seconds(video), seconds(out), 0.2);
        assertTrue(inGallery(out));
        assertNotNull(record(out));
    }

    /**
     * Taps save and confirms; the export runs on its own thread and posts its end, the screen
     * closes. Returns the one video the screen made in the media folder.
     */
    static File saveAndWait(Activity screen) throws Exception {
        // The folder is resolved before saving so the export can be found in it afterwards.
        Context context = screen.getApplicationContext();
        File dir = new File(MediaFileUtil.getMediaDirectory(context, context.getString(R.string.file_name)));
        screen.findViewById(R.id.iv_title_right).performClick();
        ShadowLooper.idleMainLooper();
        // The newest dialog is the save confirmation, and its positive button starts the export.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The loop idles the main looper every 50 ms so the export thread's posted result can run.
        // It stops once the screen is finishing and fails after 60 s. The do-while idles the
        // looper at least once.
        long end = System.currentTimeMillis() + 60000;
        do {
            ShadowLooper.idleMainLooper();
            if (System.currentTimeMillis() > end) {
                fail("the export did not finish");
            }
            Thread.sleep(50);
        } while (!screen.isFinishing());
        // Only .mp4 names count; any second video in the folder breaks the count of one, and the
        // message lists the folder's contents.
        File[] made = dir.listFiles((d, name) -> name.endsWith(".mp4"));
        assertEquals(Arrays.toString(dir.list()), 1, made.length);
        return made[0];
    }

    /** The highest per-frame maximum of ffmpeg's signalstats saturation over the whole file. */
    private static double maxSaturation(File file) throws Exception {
        // The metadata filter writes its per-frame output into this temp file.
        File stats = File.createTempFile("sat", ".txt");
        // With "-f null -", every frame is decoded and nothing is written; the print mode writes
        // one "lavfi.signalstats.SATMAX=value" line per frame.
        run("ffmpeg", "-v", "error", "-i", file.getAbsolutePath(), "-vf",
                "signalstats,metadata=mode=print:key=lavfi.signalstats.SATMAX:file=" + stats.getAbsolutePath(),
                "-f", "null", "-");
        // The value -1 stays only if no SATMAX line was found, which the assertion below turns
        // into a failure.
        double max = -1;
        for (String line : Files.readAllLines(stats.toPath())) {
            if (line.startsWith("lavfi.signalstats.SATMAX=")) {
                // The key has no '=', so the first '=' is the separator; for example,
                // "lavfi.signalstats.SATMAX=118" gives 118.0.
                max = Math.max(max, Double.parseDouble(line.substring(line.indexOf('=') + 1)));
            }
        }
        assertTrue("no frames read from " + file, max >= 0);
        return max;
    }
}
