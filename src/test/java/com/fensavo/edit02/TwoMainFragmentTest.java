/*
 * Checks, through the tab helper, the intent each of the first five video-tool tiles builds after
 * a video is picked, driven row by row from a table. It then clicks the sixth tile on a freshly
 * built main screen and reads back the next started activity.
 */
package com.fensavo.edit02;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fensavo.edit02.ui.mime.crop.CropDuration2Activity;
import com.fensavo.edit02.ui.mime.filter.CompressVideo2Activity;
import com.fensavo.edit02.ui.mime.filter.Filter2Activity;
import com.fensavo.edit02.ui.mime.filter.Upend2Activity;
import com.fensavo.edit02.ui.mime.filter.VideoSpeed2Activity;
import com.telbeto.player.ui.mime.main.MainActivity;
import com.telbeto.player.ui.mime.record.RecordVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import vuiu.tumivtierb.flio.R;

/**
 * On the main screen's video-tools tab each of the first five tiles picks one
 * video and opens its editor with the picked file's path and the tile's type as key; the sixth
 * opens the list of videos made.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoMainFragmentTest extends VideoToolsTabTest {

    @Test
    public void tilesOpenTheirEditorsWithThePickedVideo() throws Exception {
        File video = video("tab_in.mp4", 2);
        // Each row holds the tile's view id, the editor class expected, the extra name that must
        // carry the file path and the expected key value; the speed tile's path goes under that
        // activity's own constant rather than "videoPath".
        Object[][] tiles = {
                {R.id.iv_01, Upend2Activity.class, "videoPath", "upend"},
                {R.id.iv_02, CropDuration2Activity.class, "videoPath", "cropping_time"},
                {R.id.iv_03, VideoSpeed2Activity.class, VideoSpeed2Activity.EXTRA_VIDEO_FILE_PATH, "shifting"},
                {R.id.iv_04, Filter2Activity.class, "videoPath", "filter"},
                {R.id.iv_05, CompressVideo2Activity.class, "videoPath", "compress"},
        };
        for (Object[] tile : tiles) {
            Intent editor = pickFromTab((Integer) tile[0], video);
            System.out.println("[tab] " + ((Class<?>) tile[1]).getSimpleName() + " " + editor.getExtras());
            assertEquals(((Class<?>) tile[1]).getName(), editor.getComponent().getClassName());
            assertEquals(video.getAbsolutePath(), editor.getStringExtra((String) tile[2]));
            assertEquals(tile[3], editor.getStringExtra("key"));
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work still queued on the main looper after setup, so nothing posted during start-up
        // is pending when the sixth tile is clicked.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.iv_06).performClick();
        // Under Robolectric the click starts nothing for real; the activity's shadow records the
        // intent, which is read back here.
        Intent list = shadowOf(main).getNextStartedActivity();
        System.out.println("[tab] sixth tile -> " + list.getComponent().getShortClassName());
        assertEquals(RecordVideoActivity.class.getName(), list.getComponent().getClassName());
    }
}
