/*
 * Tests the list of made videos, using R from the imported package rather than this one. One entry
 * comes from saving in the speed editor, and the other is inserted under "cropping_time" after it.
 * The test opens the main screen, taps the sixth tile, and builds the list screen from the intent
 * that tile started. It checks both rows, newest first, then deletes the top row. Finally it
 * checks that the list and a fresh RecordVideoDao each hold only the first video.
 */
package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.knownToDevice;
import static com.brarefen.common.MediaTestSupport.seconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.edit02.dao.RecordVideoDao;
import com.fensavo.edit02.entitys.VbvRecordVideoEntity;
import com.fensavo.edit02.ui.mime.filter.VideoSpeed2Activity;
import com.fensavo.edit02.utils.VTBVvbStringUtils;
import com.telbeto.player.ui.mime.main.MainActivity;
import com.telbeto.player.ui.mime.record.RecordVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

import vuiu.tumivtierb.flio.R;

/**
 * Two videos are made (one saved by the speed editor, one recorded as a trim);
 * the tab's sixth tile opens the list, which shows each with its name, duration and size, and
 * date; the delete icon of one removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordVideoActivityTest extends VideoToolsTabTest {

    @Test
    public void listShowsEachMadeVideoAndDeletesOne() throws Exception {
        // The inherited save returns the file the speed editor wrote.
        File first = save(open(VideoSpeed2Activity.class, pickFromTab(R.id.iv_03, video("list_in.mp4", 2))));
        File second = video("list_trim.mp4", 3);
        knownToDevice(second);
        // This entry is inserted after the first video, so it is the newer one and belongs at the
        // top.
        VTBVvbStringUtils.insert(context, "cropping_time", second.getAbsolutePath());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.iv_06).performClick();
        // Robolectric only records the started intent, so the list screen is built by hand from
        // it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordVideoActivity.class.getName(), intent.getComponent().getClassName());
        RecordVideoActivity screen = Robolectric.buildActivity(RecordVideoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView list = screen.findViewById(R.id.recycler);
        // getChildCount counts laid-out rows, so both entries must be bound on screen.
        assertEquals(2, list.getChildCount());
        // Newest first.
        assertRow(list.getChildAt(0), second);
        assertRow(list.getChildAt(1), first);
        // The warning text must stay hidden while the list has rows.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_warn).getVisibility());

        // Row 0 is the newer trim, so only the speed editor's video should remain.
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ShadowLooper.idleMainLooper();
        // A new DAO reads the table directly, so the check shows the deletion reached storage and
        // not only the adapter.
        List<VbvRecordVideoEntity> rows = new RecordVideoDao(context).queryAll();
        System.out.println("[list] after delete: " + list.getChildCount() + " row(s), table " + rows.size());
        assertEquals(1, list.getChildCount());
        assertRow(list.getChildAt(0), first);
        assertEquals(1, rows.size());
        assertEquals(first.getAbsolutePath(), rows.get(0).getPath());
    }

    private static void assertRow(View row, File file) throws Exception {
        // The expected text comes from the probed length in milliseconds; for example, 3.02 s
        // becomes 3020.
        String duration = VTBVvbStringUtils.getFileDurationStr((int) Math.round(seconds(file) * 1000));
        String name = text(row, R.id.tv_name);
        String timeAndSize = text(row, R.id.tv_time_02);
        String date = text(row, R.id.tv_time);
        System.out.println("[list] row: " + name + " | " + timeAndSize + " | " + date);
        assertEquals(file.getName(), name);
        // The duration and the formatted size are joined by exactly two spaces.
        assertEquals(duration + "  " + VTBVvbStringUtils.formetFileSize(file.length()), timeAndSize);
        // The date changes between runs, so only its yyyy-MM-dd HH:mm shape is checked.
        assertTrue(date.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
