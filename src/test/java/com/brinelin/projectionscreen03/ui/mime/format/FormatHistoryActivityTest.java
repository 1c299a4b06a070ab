/*
 * Seeds the format history with one image, one audio and one video file, each made by ffmpeg in
 * the media folder and recorded through VTBStringUtils.insert, then drives FormatHistoryActivity
 * under Robolectric. The test finds each list row by its file name, clicks it and reads the intent
 * the activity started next. It then clears the history through the title icon and a confirmed
 * dialog, and checks the adapter, the warning view, the database table, the files on disk and a
 * freshly built activity.
 */
package com.brinelin.projectionscreen03.ui.mime.format;

import static com.brarefen.common.MediaTestSupport.confirmDialog;
import static com.brarefen.common.MediaTestSupport.ffmpeg;
import static com.brinelin.projectionscreen03.FormatTestSupport.agreeAndSetUpDevice;
import static com.brinelin.projectionscreen03.FormatTestSupport.rows;
import static com.brinelin.projectionscreen03.FormatTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.utils.MediaFileUtil;
import com.brinelin.projectionscreen03.dao.DatabaseManager;
import com.brinelin.projectionscreen03.utils.VTBStringUtils;
import com.flyjingfish.openimagelib.OpenImageActivity;
import com.telbeto.player.ui.mime.play.VideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import vuiu.tumivtierb.flio.R;

/**
 * History: three conversions recorded the way the screens record them are listed; a tap
 * opens the image viewer for an image and the player for audio and video; the title's right icon
 * clears the history (the files stay).
 */
@RunWith(RobolectricTestRunner.class)
public class FormatHistoryActivityTest {

    @Test
    public void listsOpensAndClearsTheHistory() throws Exception {
        // The context returned here is the one the media directory, the three inserts and the DAO
        // check below are all resolved against.
        Context context = agreeAndSetUpDevice();
        File folder = new File(MediaFileUtil.getMediaDirectory(context, "dearxy"));
        File image = ffmpeg(new File(folder, "cover.webp"), "-f", "lavfi", "-i", "testsrc=size=64x48:rate=1", "-frames:v", "1");
        File audio = ffmpeg(new File(folder, "song.mp3"), "-f", "lavfi", "-i", "sine=duration=2", "-codec:a", "libmp3lame");
        File video = ffmpeg(new File(folder, "clip.mp4"), "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10:duration=1",
                "-pix_fmt", "yuv420p");
        // Each insert takes a type string and an absolute path; these three records are what the
        // activity lists, which is why the row count below must be 3.
        VTBStringUtils.insert(context, "image", image.getAbsolutePath());
        VTBStringUtils.insert(context, "audio", audio.getAbsolutePath());
        VTBStringUtils.insert(context, "video", video.getAbsolutePath());

        // setup() takes the activity through create, start and resume, so the list is filled
        // before its rows are read.
        Activity activity = Robolectric.buildActivity(FormatHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        List<View> rows = rows(list);
        System.out.println("[history] " + rows.size() + " rows: " + texts(list));
        assertEquals(3, rows.size());
        // The warning view stays GONE while rows exist; after clearing it must turn VISIBLE.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_warn).getVisibility());

        // Rows are found by their text instead of by position, so the test does not depend on the
        // order the history is listed in.
        row(rows, "cover.webp").performClick();
        // getNextStartedActivity removes the intent it returns, so each click is followed by one
        // read and the next read sees only the next click's intent.
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(image.getAbsolutePath(), viewer.getStringExtra(OpenImageActivity.EXTRA_URL));

        row(rows, "song.mp3").performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(audio.getAbsolutePath(), player.getStringExtra("path"));

        // The video row goes to the same player as the audio row; only its path extra is checked.
        row(rows, "clip.mp4").performClick();
        assertEquals(video.getAbsolutePath(), shadowOf(activity).getNextStartedActivity().getStringExtra("path"));
        System.out.println("[history] opened: viewer " + viewer.getStringExtra(OpenImageActivity.EXTRA_URL)
                + ", player " + player.getStringExtra("path"));

        activity.findViewById(R.id.iv_title_right).performClick();
        confirmDialog();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_warn).getVisibility());
        assertTrue(DatabaseManager.getInstance(context).getFormatHistoryDao().getAll().isEmpty());
        // Clearing removes the records only: all three files must still be on disk.
        assertTrue(image.isFile() && audio.isFile() && video.isFile());

        // A new activity loads from the database again, so an empty list here shows the clear was
        // stored and did not just empty the first adapter.
        Activity reopened = Robolectric.buildActivity(FormatHistoryActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) reopened.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    /**
     * Returns the first row whose collected texts contain the name; a missing name fails at once
     * with an AssertionError naming it, instead of a null that would fail later on performClick.
     */
    private static View row(List<View> rows, String name) {
        for (View row : rows) {
            if (texts(row).contains(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
