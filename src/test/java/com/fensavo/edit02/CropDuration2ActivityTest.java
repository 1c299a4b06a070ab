/*
 * Opens CropDuration2Activity from the tab's trim tile on a 4-second video, sets the start and end
 * through the seek bar, saves, and checks that the output's length equals the chosen range and
 * that it keeps both streams, a gallery entry and a record.
 */
package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.seconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;
import android.widget.TextView;

import com.fensavo.edit02.entitys.VbvRecordVideoEntity;
import com.fensavo.edit02.ui.mime.crop.CropDuration2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import vuiu.tumivtierb.flio.R;

/**
 * From the tab's trim tile the user puts the seek bar at about 0.5 s and sets the
 * start there, at about 2.5 s and sets the end, and saves.
 */
@RunWith(RobolectricTestRunner.class)
public class CropDuration2ActivityTest extends VideoToolsTabTest {

    @Test
    public void chosenRangeGivesThatLength() throws Exception {
        File video = video("trim_in.mp4", 4);
        CropDuration2Activity screen = open(CropDuration2Activity.class, pickFromTab(R.id.iv_02, video));

        SeekBar bar = screen.findViewById(R.id.seek_bar);
        TextView start = screen.findViewById(R.id.tv_start_time);
        TextView end = screen.findViewById(R.id.tv_end_time);
        // 0.125 and 0.625 of the bar on a 4000 ms video are about 500 and 2500 ms; the check below
        // allows for where the tap lands: start above 300, end below 3000, at least 1.5 s apart.
        tap(bar, 0.125f);
        start.performClick();
        // The bar's progress at the moment the start is set is the start the screen takes.
        int startMs = bar.getProgress();
        tap(bar, 0.625f);
        end.performClick();
        int endMs = bar.getProgress();
        System.out.println("[trim] bar max " + bar.getMax() + ", " + start.getText() + " (" + startMs + " ms), "
                + end.getText() + " (" + endMs + " ms)");
        assertTrue(startMs > 300 && endMs < 3000 && endMs - startMs > 1500);

        File made = save(screen);
        double out = seconds(made);
        System.out.println("[trim] " + seconds(video) + " s -> " + made.getName() + " " + out + " s, streams " + streams(made));
        // The expected length comes from the two readings, for example 500 and 2500 ms give 2.0 s,
        // and may differ by 0.1 s.
        assertEquals((endMs - startMs) / 1000.0, out, 0.1);
        // Both the video and the audio stream must survive the trim.
        assertEquals("video audio", streams(made));
        assertTrue(inGallery(made));
        VbvRecordVideoEntity row = record(made);
        assertNotNull(row);
        System.out.println("[trim] record " + row.getName() + " " + row.getTime() + " " + row.getSize());
    }
}
