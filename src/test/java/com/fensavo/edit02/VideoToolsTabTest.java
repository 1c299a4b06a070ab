package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.brarefen.common.utils.MediaFileUtil;
import com.brarefen.common.MediaTestSupport;
import com.brinelin.projectionscreen03.TestMediaStore;
import com.fensavo.edit02.dao.RecordVideoDao;
import com.fensavo.edit02.entitys.VbvRecordVideoEntity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.telbeto.player.ui.mime.main.MainActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * What the editor tests share: a device with a media store where the user has agreed and granted
 * storage, videos made with ffmpeg and read back with ffprobe, the pick from the video-tools tab,
 * and the save of an editor. The editors' background work runs in place (RxJava's io scheduler is
 * the calling thread), so each made video is known to the device (its ffprobe metadata) before the
 * screen records it.
 */
public abstract class VideoToolsTabTest {

    protected Context context;

    @Before
    public void setUpDevice() {
        context = agree();
        // Media store queries and inserts in the tests go to this provider.
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
        // Without storage granted, the tab's storage check would stop the pick.
        grantStorage();
        // io work runs on the calling thread, so ffmpeg finishes inside the click that starts it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // Without the reset, the trampoline handler would carry over into other tests.
        RxJavaPlugins.reset();
    }

    /** A moving test card with a 440 Hz tone, H.264/AAC in mp4, in the device's Movies folder. */
    protected static File video(String name, int seconds) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // 25 frames a second; -shortest ends the file with the shorter stream, so both streams
        // last the given seconds.
        return ffmpeg(new File(dir, name), "-f", "lavfi", "-i", "testsrc=size=160x120:rate=25:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100:duration=" + seconds,
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest");
    }

    /** "video audio" for a file with a picture and a sound stream. */
    protected static String streams(File file) throws Exception {
        // ffprobe prints one codec type per line; joined with spaces, the order is the file's
        // stream order.
        return probe(file, "stream=codec_type").replace('\n', ' ');
    }

    /**
     * On the main screen's video-tools tab the user taps the tile, the storage check passes, and
     * in the picker picks the video (delivered as PictureSelector delivers it: a media store uri).
     * Returns the intent the tab started.
     */
    protected Intent pickFromTab(int tile, File video) throws Exception {
        // The editor reads the video's metadata as soon as it opens, so the device must know it
        // first.
        knownToDevice(video);
        ContentValues values = new ContentValues();
        // The DATA column is what maps the content uri back to the file.
        values.put(MediaStore.MediaColumns.DATA, video.getAbsolutePath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what the main screen posted at start-up before the tile is tapped.
        ShadowLooper.idleMainLooper();
        ShadowActivity shadowMain = shadowOf(main);
        // The picker ignores an open within 600 ms of the last one (on the device's clock).
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        main.findViewById(tile).performClick();
        ShadowLooper.idleMainLooper();

        // The tile first opens the picker; the editor comes only after the pick.
        Intent picker = shadowMain.getNextStartedActivity();
        assertNotNull("the tile opened nothing", picker);
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        media.setRealPath(video.getAbsolutePath());
        media.setMimeType("video/mp4");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Stands in for the picker's screen: its result goes straight to the listener the tab
        // registered.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        ShadowLooper.idleMainLooper();

        // The pick started the editor; its intent is what the tests open.
        Intent editor = shadowMain.getNextStartedActivity();
        assertNotNull("the pick opened nothing", editor);
        return editor;
    }

    /** Starts the editor from the intent the tab started. */
    protected static <A extends Activity> A open(Class<A> screen, Intent intent) {
        // Fails early if the tile led to a different editor than the test expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return MediaTestSupport.open(screen, intent);
    }

    /** A finger put down on the view at that fraction of its width, halfway down, and lifted. */
    protected static void tap(View view, float fraction) {
        // x is taken inside the padding, so 0.58 means 58 % of the bar's track. For example, 0.5
        // on a 200-wide view with 10 px padding each side is x = 100.
        float x = view.getPaddingLeft() + fraction * (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight());
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Same point, lifted 100 ms later: a tap, not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps save and confirms; ffmpeg runs, the made video is known to the device, and the screen
     * takes the result. Returns the made video.
     */
    protected File save(Activity screen) throws Exception {
        File dir = new File(MediaFileUtil.getMediaDirectory(context, context.getString(R.string.file_name)));
        // The folder is counted first; the new file is what the loop waits for.
        int before = dir.list().length;
        screen.findViewById(R.id.iv_title_right).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        long start = System.currentTimeMillis();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click reaches the dialog's callback through the main looper; ffmpeg runs in that
        // task, and the screen's handling of the result is posted after it.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // One task at a time, stopping as soon as the new file shows. The screen's handling of the
        // result is still queued, so the file can be made known to the device before the screen
        // records it. An idle looper ends the loop too, so a run that makes nothing fails below
        // instead of hanging.
        while (dir.list().length == before && !looper.isIdle()) {
            looper.runOneTask();
        }
        System.out.println("[save] ffmpeg ran " + (System.currentTimeMillis() - start) + " ms");
        File[] made = dir.listFiles((d, name) -> name.endsWith(".mp4"));
        // Exactly one new mp4; the message lists the folder on failure.
        assertEquals(Arrays.toString(dir.list()), before + 1, made.length);
        // Newest first, so made[0] is this save's video.
        Arrays.sort(made, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        knownToDevice(made[0]);
        // Now the screen takes the result and records the file.
        ShadowLooper.idleMainLooper();
        // The screen closes once the result is taken.
        assertTrue("the screen stayed open", screen.isFinishing());
        return made[0];
    }

    /** The gallery (the device's media store) holds the file. */
    protected boolean inGallery(File file) {
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.MediaColumns.DISPLAY_NAME + " = ?", new String[]{file.getName()}, null)) {
            return cursor != null && cursor.getCount() == 1;
        }
    }

    /** The record of the made video, or null. */
    protected VbvRecordVideoEntity record(File file) {
        // Matched by absolute path, the first match only; null when no row has it.
        for (VbvRecordVideoEntity row : new RecordVideoDao(context).queryAll()) {
            if (file.getAbsolutePath().equals(row.getPath())) {
                return row;
            }
        }
        return null;
    }
}
