package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import com.brarefen.common.utils.MediaFileUtil;
import com.fensavo.edit02.dao.RecordVideoDao;
import com.fensavo.edit02.entitys.VbvRecordVideoEntity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * What the editor tests share beyond MediaTestSupport: their videos, the device's full view of a
 * video (its metadata, player and track), and the user's taps and drags.
 */
final class EditorTestSupport {

    private EditorTestSupport() {
    }

    /** A test-card video with a tone, H.264/AAC in mp4, as a phone records it. */
    static File video(String name, int width, int height, int seconds) throws Exception {
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // -shortest ends the file with the shorter of picture and tone, so both streams last the
        // given seconds.
        return ffmpeg(out, "-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=25:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100:duration=" + seconds,
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest");
    }

    /**
     * A 320x240 recording that stopped where its picture data begins: the device and ffprobe read
     * its header (size, length), but ffmpeg finds no picture to convert.
     */
    static File cutAtItsData(String name) throws Exception {
        // +faststart puts the header ahead of the picture data, so the header survives the cut.
        File whole = ffmpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "whole_" + name), "-f", "lavfi",
                "-i", "testsrc=size=320x240:rate=25:duration=2", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-movflags", "+faststart");
        byte[] bytes = Files.readAllBytes(whole.toPath());
        File cut = new File(whole.getParentFile(), name);
        // ISO-8859-1 maps each byte to one char, so indexOf gives the byte offset; + 4 keeps the
        // "mdat" tag and drops all that follows it.
        Files.write(cut.toPath(), Arrays.copyOf(bytes, new String(bytes, StandardCharsets.ISO_8859_1).indexOf("mdat") + 4));
        // Registered like a whole video, so the screen accepts it and the failure comes from
        // ffmpeg.
        fullyKnownToDevice(cut);
        return cut;
    }

    /** The save ends in this toast; the screen stays open for another try and records nothing. */
    static void failsWith(Activity screen, String toast) throws InterruptedException {
        // Stops on the toast or on the screen closing, so a save that wrongly succeeds fails the
        // asserts below instead of timing out.
        waitUntil("the save to end", 60000, () -> toast.equals(ShadowToast.getTextOfLatestToast()) || screen.isFinishing());
        ShadowLooper.idleMainLooper();
        System.out.println("[failure] " + screen.getClass().getSimpleName() + ": " + ShadowToast.getTextOfLatestToast());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Nothing is recorded; this only holds if the record was empty before the save.
        assertTrue(new RecordVideoDao(RuntimeEnvironment.getApplication()).queryAll().isEmpty());
    }

    /** The editors' failure toast, "<title>失败，请重试". */
    static String failure(int title) {
        Context context = RuntimeEnvironment.getApplication();
        // The title string is formatted into the warning, as in "<title>失败，请重试".
        return context.getString(R.string.vbv_toast_warn_error_04, context.getString(title));
    }

    /** Values of ffprobe's entries for the first video stream, one a line. */
    static String probeVideo(File file, String entries) throws Exception {
        // nokey=1 prints bare values, one a line, in the order the entries are asked for.
        return run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries,
                "-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath()).trim();
    }

    /** "W H" of the first video stream. */
    static String size(File file) throws Exception {
        return probeVideo(file, "stream=width,height").replace('\n', ' ');
    }

    /** The RGB of one pixel of the file's frame at the given second. */
    static int[] pixel(File file, double second, int x, int y) throws Exception {
        // crop=1:1 after rgb24 leaves one pixel, so the output is exactly 3 bytes; stdin is
        // /dev/null so ffmpeg cannot block reading it.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", String.valueOf(second), "-i", file.getAbsolutePath(),
                "-frames:v", "1", "-vf", "format=rgb24,crop=1:1:" + x + ":" + y, "-f", "rawvideo", "-pix_fmt", "rgb24", "-")
                .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
        byte[] rgb = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        assertEquals(3, rgb.length);
        // Java bytes are signed; & 0xFF turns, e.g., -56 back into 200.
        return new int[]{rgb[0] & 0xFF, rgb[1] & 0xFF, rgb[2] & 0xFF};
    }

    /**
     * The device knows the video as its media framework would: metadata (size, length, bit rate,
     * rotation), a player that opens it with its length and picture size, and its video track.
     */
    static void fullyKnownToDevice(File video) throws Exception {
        String path = video.getAbsolutePath();
        // The stored size from ffprobe, not turned by any rotation tag.
        String[] wh = size(video).split(" ");
        int width = Integer.parseInt(wh[0]);
        int height = Integer.parseInt(wh[1]);
        knownToDevice(video);
        makePlayable(video);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, wh[0]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, wh[1]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, probe(video, "format=bit_rate"));
        // Rotation is always "0" here; a test with a turned video sets its own player size.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        // One listener for players created afterwards; a later call replaces it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", width);
            ReflectionHelpers.setField(shadow, "videoHeight", height);
        });
        String[] rate = probeVideo(video, "stream=r_frame_rate").split("/");
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        // Integer division of ffprobe's rate fraction: "25/1" gives 25, "30000/1001" gives 29.
        format.setInteger(MediaFormat.KEY_FRAME_RATE, Integer.parseInt(rate[0]) / Integer.parseInt(rate[1]));
        // The track has no sample data; only its format is known to the extractor.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, new byte[0]);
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

    /** Lets the background work run and post back until the screen closes itself. */
    static void waitUntilFinished(Activity activity, long timeoutMs) throws InterruptedException {
        waitUntil(activity.getClass().getSimpleName() + " to finish", timeoutMs, activity::isFinishing);
    }

    /** The one file with this extension the screen wrote into the media folder. */
    static File output(String extension) {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(MediaFileUtil.getMediaDirectory(context, context.getString(R.string.file_name)));
        // Exactly one match is required, so an earlier file with the same extension in this folder
        // fails the test; the message lists the folder.
        File[] files = dir.listFiles((d, name) -> name.endsWith(extension));
        assertNotNull(files);
        assertEquals(Arrays.toString(dir.list()), 1, files.length);
        return files[0];
    }

    /** Whether the file was added to this gallery collection. */
    static boolean inGallery(Uri collection, File file) {
        return galleryEntry(collection, file) != null;
    }

    /** The values the file was added to the gallery collection with, or null. */
    static ContentValues galleryEntry(Uri collection, File file) {
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        for (ShadowContentResolver.InsertStatement insert : resolver.getInsertStatements()) {
            ContentValues values = insert.getContentValues();
            // A match on the data path, display name or title counts, since an insert may carry
            // only one of them.
            if (insert.getUri().equals(collection)
                    && (file.getAbsolutePath().equals(values.getAsString(MediaStore.MediaColumns.DATA))
                    || file.getName().equals(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
                    || file.getName().equals(values.getAsString(MediaStore.MediaColumns.TITLE)))) {
                return values;
            }
        }
        return null;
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
        // Ten moves 16 ms apart, the lift at 200 ms, so the view sees a continuous drag rather
        // than a jump.
        for (int i = 1; i <= 10; i++) {
            float x = x0 + (x1 - x0) * i / 10;
            float y = y0 + (y1 - y0) * i / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x1, y1, 0));
        // Runs whatever the touches posted before the caller checks the views.
        ShadowLooper.idleMainLooper();
    }
}
