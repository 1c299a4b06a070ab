package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.find;
import static com.brarefen.common.MediaTestSupport.seconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fensavo.edit02.entitys.VbvRecordVideoEntity;
import com.fensavo.edit02.ui.mime.filter.VideoSpeed2Activity;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import vuiu.tumivtierb.flio.R;

/** Issue 3, job 3: from the tab's speed tile the user picks 2x on the seek bar and saves. */
@RunWith(RobolectricTestRunner.class)
public class VideoSpeed2ActivityTest extends Issue3VideoTest {

    @Test
    public void twiceTheSpeedGivesHalfTheDuration() throws Exception {
        File video = video("speed_in.mp4", 4);
        VideoSpeed2Activity screen = open(VideoSpeed2Activity.class, pickFromTab(R.id.iv_03, video));

        // The six steps 0.5x .. 3x share the bar; 2x is the fourth, from 50 % to 66 %.
        IndicatorSeekBar bar = find(screen.getWindow().getDecorView(), IndicatorSeekBar.class);
        tap(bar, 0.58f);
        System.out.println("[speed] bar at " + bar.getProgress());

        File made = save(screen);
        double in = seconds(video);
        double out = seconds(made);
        System.out.println("[speed] " + in + " s -> " + made.getName() + " " + out + " s, streams " + streams(made));
        assertEquals(in / 2, out, 0.15);
        assertEquals("video audio", streams(made));
        assertTrue(inGallery(made));
        VbvRecordVideoEntity row = record(made);
        assertNotNull(row);
        assertEquals("00:02", row.getTime());
    }
}
