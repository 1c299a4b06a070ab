package com.fensavo.edit02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.Ilil.MediaFileUtil;
import com.brarefen.common.Ilil.PrefsStore;
import com.fensavo.edit02.dao.RecordVideoDao;
import com.fensavo.edit02.entitys.VbvRecordVideoEntity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the editor tests share: the consent, videos made with ffmpeg and read back with ffprobe,
 * the device's view of a video (its metadata and player), and the user's taps and drags.
 */
final class EditorTestSupport {

    private EditorTestSupport() {
    }

    /** The privacy consent stays in force: the user has agreed, as on any start after the first. */
    static Context agree() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsStore.setPrivacyAgreed(context, true);
        return context;
    }

    /** A test-card video with a tone, H.264/AAC in mp4, as a phone records it. */
    static File video(String name, int width, int height, int seconds) throws Exception {
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        return ffmpeg(out, "-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=25:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100:duration=" + seconds,
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest");
    }

    /** Runs ffmpeg (quiet, overwrite) with the arguments, then out, and returns out. */
    static File ffmpeg(File out, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-loglevel", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(out.getAbsolutePath());
        String output = run(cmd);
        assertTrue("ffmpeg made nothing: " + output, out.isFile() && out.length() > 0);
        return out;
    }

    /** Values of ffprobe's entries for the first video stream, one a line. */
    static String probe(File file, String entries) throws Exception {
        return run(Arrays.asList("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries,
                "-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath())).trim();
    }

    /** Like probe, over all streams and the container. */
    static String probeAll(File file, String entries) throws Exception {
        return run(Arrays.asList("ffprobe", "-v", "error", "-show_entries", entries,
                "-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath())).trim();
    }

    static double seconds(File file) throws Exception {
        return Double.parseDouble(probeAll(file, "format=duration"));
    }

    /** "W H" of the first video stream. */
    static String size(File file) throws Exception {
        return probe(file, "stream=width,height").replace('\n', ' ');
    }

    /** The RGB of one pixel of the file's frame at the given second. */
    static int[] pixel(File file, double second, int x, int y) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", String.valueOf(second), "-i", file.getAbsolutePath(),
                "-frames:v", "1", "-vf", "format=rgb24,crop=1:1:" + x + ":" + y, "-f", "rawvideo", "-pix_fmt", "rgb24", "-")
                .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
        byte[] rgb = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        assertEquals(3, rgb.length);
        return new int[]{rgb[0] & 0xFF, rgb[1] & 0xFF, rgb[2] & 0xFF};
    }

    private static String run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true)
                .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(cmd + " -> " + out, 0, p.waitFor());
        return out;
    }

    /**
     * The device knows the video as its media framework would: metadata (size, length, bit rate,
     * rotation), a player that opens it with its length and picture size, and its video track.
     */
    static void knownToDevice(File video) throws Exception {
        String path = video.getAbsolutePath();
        String[] wh = size(video).split(" ");
        int width = Integer.parseInt(wh[0]);
        int height = Integer.parseInt(wh[1]);
        int durationMs = (int) Math.round(seconds(video) * 1000);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, wh[0]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, wh[1]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, probeAll(video, "format=bit_rate"));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", width);
            ReflectionHelpers.setField(shadow, "videoHeight", height);
        });
        String[] rate = probe(video, "stream=r_frame_rate").split("/");
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, Integer.parseInt(rate[0]) / Integer.parseInt(rate[1]));
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, new byte[0]);
    }

    /** Starts the screen from its intent, as the host starts an Activity, and lets it settle. */
    static <A extends Activity> A open(Class<A> screen, Intent intent) {
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The intent the screen's startActivity helper builds: extras "videoPath" and "key". */
    static Intent intent(Class<? extends Activity> screen, File video, String key) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("videoPath", video.getAbsolutePath()).putExtra("key", key);
    }

    /** Taps the toolbar's save icon and confirms the dialog. */
    static void save(Activity activity) {
        activity.findViewById(R.id.iv_title_right).performClick();
        confirmDialog();
    }

    static void confirmDialog() {
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lets the background work run and post back until the screen closes itself. */
    static void waitUntilFinished(Activity activity, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (activity.isFinishing()) {
                return;
            }
            Thread.sleep(50);
        }
        fail(activity.getClass().getSimpleName() + " did not finish");
    }

    /** The one file with this extension the screen wrote into the media folder. */
    static File output(String extension) {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(MediaFileUtil.getMediaDirectory(context, context.getString(R.string.file_name)));
        File[] files = dir.listFiles((d, name) -> name.endsWith(extension));
        assertNotNull(files);
        assertEquals(Arrays.toString(dir.list()), 1, files.length);
        return files[0];
    }

    /** Whether the file was added to this gallery collection. */
    static boolean inGallery(Uri collection, File file) {
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        for (ShadowContentResolver.InsertStatement insert : resolver.getInsertStatements()) {
            ContentValues values = insert.getContentValues();
            if (insert.getUri().equals(collection)
                    && (file.getAbsolutePath().equals(values.getAsString(MediaStore.MediaColumns.DATA))
                    || file.getName().equals(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
                    || file.getName().equals(values.getAsString(MediaStore.MediaColumns.TITLE)))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the editors' record of made videos holds the file. */
    static boolean recorded(File file) {
        for (VbvRecordVideoEntity row : new RecordVideoDao(RuntimeEnvironment.getApplication()).queryAll()) {
            if (file.getAbsolutePath().equals(row.getPath())) {
                return true;
            }
        }
        return false;
    }

    /** A finger put down at (x0, y0) on the view, moved to (x1, y1) in steps, and lifted. */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            float x = x0 + (x1 - x0) * i / 10;
            float y = y0 + (y1 - y0) * i / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x1, y1, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row with this text in the single-choice popup that is showing. */
    static void choose(String text) {
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        RecyclerView list = find(content, RecyclerView.class);
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, text)) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        fail("no row " + text + " in the popup");
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
