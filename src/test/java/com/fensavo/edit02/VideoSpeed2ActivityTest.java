/*
 * Opens the speed editor through the tab's speed tile, sets the seek bar by a tap and saves. It
 * then compares the measured lengths of source and result, their streams and the stored record. A
 * second test saves a clip made with no audio stream and expects the screen's failure message. A
 * third reads the progress view's private ticker by reflection and checks that the activity's
 * teardown disposes it.
 */
package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.ffmpeg;
import static com.brarefen.common.MediaTestSupport.find;
import static com.brarefen.common.MediaTestSupport.seconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.fensavo.edit02.entitys.VbvRecordVideoEntity;
import com.fensavo.edit02.ui.mime.filter.VideoSpeed2Activity;
import com.fensavo.edit02.widget.view.VideoProgress;
import com.warkiz.widget.IndicatorSeekBar;

import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import vuiu.tumivtierb.flio.R;

/** From the tab's speed tile the user picks 2x on the seek bar and saves. */
@RunWith(RobolectricTestRunner.class)
public class VideoSpeed2ActivityTest extends VideoToolsTabTest {

    @Test
    public void twiceTheSpeedGivesHalfTheDuration() throws Exception {
        File video = video("speed_in.mp4", 4);
        VideoSpeed2Activity screen = open(VideoSpeed2Activity.class, pickFromTab(R.id.iv_03, video));

        // The six steps 0.5x .. 3x share the bar; 2x is the fourth, from 50 % to 66 %.
        IndicatorSeekBar bar = find(screen.getWindow().getDecorView(), IndicatorSeekBar.class);
        // 0.58 of the bar's width sits inside the 2x band, away from both edges, so small rounding
        // in the tap still lands on 2x.
        tap(bar, 0.58f);
        System.out.println("[speed] bar at " + bar.getProgress());

        File made = save(screen);
        double in = seconds(video);
        double out = seconds(made);
        System.out.println("[speed] " + in + " s -> " + made.getName() + " " + out + " s, streams " + streams(made));
        // Half of the 4-second source is 2 s, allowed 0.15 s either way; the record's time text is
        // checked as "00:02" to match.
        assertEquals(in / 2, out, 0.15);
        assertEquals("video audio", streams(made));
        assertTrue(inGallery(made));
        VbvRecordVideoEntity row = record(made);
        assertNotNull(row);
        assertEquals("00:02", row.getTime());
    }

    /** A screen recording without sound: its sound can't be sped up, and nothing is reported saved. */
    @Test
    public void aVideoWithoutSoundIsNotReportedSaved() throws Exception {
        // The only input is a lavfi video test source, so the file has one H.264 stream and no
        // audio; it is written into the public Movies folder.
        File video = ffmpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "silent.mp4"),
                "-f", "lavfi", "-i", "testsrc=size=160x120:rate=25:duration=2", "-c:v", "libx264", "-pix_fmt", "yuv420p");
        VideoSpeed2Activity screen = open(VideoSpeed2Activity.class, pickFromTab(R.id.iv_03, video));
        EditorTestSupport.save(screen);
        EditorTestSupport.failsWith(screen, EditorTestSupport.failure(R.string.vbv_title_shifting));
    }

    /** Playing starts the progress view's ticker; leaving the screen stops it. */
    @Test
    public void theProgressTickerStopsWithTheScreen() throws Exception {
        File video = video("speed_tick.mp4", 2);
        ActivityController<VideoSpeed2Activity> controller =
                Robolectric.buildActivity(VideoSpeed2Activity.class, pickFromTab(R.id.iv_03, video)).setup();
        VideoProgress progress = find(controller.get().getWindow().getDecorView(), VideoProgress.class);
        progress.startPlay();
        // The reference is taken before teardown, so the same Disposable is checked afterwards
        // whatever the field holds then.
        Disposable ticker = ReflectionHelpers.getField(progress, "tickDisposable");
        assertFalse(ticker.isDisposed());
        // The controller drives the lifecycle in the order a real exit takes: pause, stop, then
        // destroy.
        controller.pause().stop().destroy();
        assertTrue(ticker.isDisposed());
    }
}
