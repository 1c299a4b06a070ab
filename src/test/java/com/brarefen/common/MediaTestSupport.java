package com.brarefen.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.utils.PrefsStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the app tests share: the consent, media made with ffmpeg and read back with ffprobe, the
 * device's view of a file, and the taps on popups and dialogs.
 */
public final class MediaTestSupport {

    private MediaTestSupport() {
    }

    /** The privacy consent is in force: the user has agreed. */
    public static Context agree() {
        Context context = RuntimeEnvironment.getApplication();
        // Stored through PrefsStore, so it holds for every screen the test opens afterward.
        PrefsStore.setPrivacyAgreed(context, true);
        return context;
    }

    /** The user has granted reading and writing the device's storage. */
    public static void grantStorage() {
        // Granted to the application, so a permission check from any screen then passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs ffmpeg (quiet, overwrite) with the given arguments, then out, and returns out. */
    public static File ffmpeg(File out, String... args) throws Exception {
        // ffmpeg does not create folders for its output.
        out.getParentFile().mkdirs();
        // -y overwrites a file left by an earlier run; loglevel error keeps the output to failures
        // only.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-loglevel", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        // The output path goes last, after all options, where ffmpeg expects it.
        cmd.add(out.getAbsolutePath());
        String output = run(cmd);
        // A zero exit is not enough: a missing or empty file also fails.
        assertTrue("ffmpeg made nothing: " + output, out.isFile() && out.length() > 0);
        return out;
    }

    /** Values of ffprobe's entries over all streams and the container, one a line. */
    public static String probe(File file, String entries) throws Exception {
        // nokey=1 drops the entry names, so "format=duration" returns just the number, such as
        // 2.041000.
        return run("ffprobe", "-v", "error", "-show_entries", entries,
                "-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath()).trim();
    }

    public static double seconds(File file) throws Exception {
        return Double.parseDouble(probe(file, "format=duration"));
    }

    public static int durationMs(File file) throws Exception {
        // Rounded to whole milliseconds: 2.0416 s gives 2042.
        return (int) Math.round(seconds(file) * 1000);
    }

    public static String run(String... cmd) throws Exception {
        return run(Arrays.asList(cmd));
    }

    /** Runs the command; it must succeed. Returns its output. */
    public static String run(List<String> cmd) throws Exception {
        // Stderr joins stdout so one stream carries everything; stdin is empty, so a tool that
        // asks for input never waits.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true)
                .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
        // Read to the end before waitFor, so a full pipe cannot stall the child.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The message carries the command and its output when the exit code is not 0.
        assertEquals(cmd + " -> " + out, 0, p.waitFor());
        return out;
    }

    /** Registers the file's real length (ffprobe) with the device's metadata retriever. */
    public static void knownToDevice(File file) throws Exception {
        // Keyed by the absolute path; a lookup by another form of the path finds nothing.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(durationMs(file)));
    }

    /** The device's player knows the file and its length (ffprobe's). */
    public static void makePlayable(File file) throws Exception {
        // MediaInfo takes the duration in ms and a preparation delay, here 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(durationMs(file), 0));
    }

    /** Idles the main looper until the condition holds (background work posts back to it). */
    public static void waitUntil(String what, long timeoutMs, BooleanSupplier condition) throws InterruptedException {
        // Wall clock, not looper time: the background work runs on real threads.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // Runs what background work posted back before checking the condition.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked every 50 ms; a 2000 ms timeout gives about 40 tries before the test fails.
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    /** Starts the screen from its intent, as the host starts an Activity, and lets it settle. */
    public static <A extends Activity> A open(Class<A> screen, Intent intent) {
        // setup drives the screen through create, start, resume and visible.
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps the row with this text in the single-choice popup that is showing. */
    public static void choose(String text) {
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        RecyclerView list = find(content, RecyclerView.class);
        // Forces a layout: without one the RecyclerView has no child rows to search. Width is
        // exactly 1080, height at most 6000.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        // Only laid-out rows are children, so a row below 6000 px is not found.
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

    /** Taps the positive button of the dialog that is showing. */
    public static void confirmDialog() {
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the positive button; a dialog that is not an AlertDialog fails the cast.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static boolean hasText(View view, String text) {
        // Matches the whole text exactly, case included.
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

    /** The first view of that type in the tree (ids such as seek_bar repeat inside views). */
    public static <T extends View> T find(View view, Class<T> type) {
        // Depth first, and the view itself counts; returns null when no view matches.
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

    /** Prints the screen's visible texts, one line "[screen] name: a | b | ...". */
    public static void print(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[screen] " + screen + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // A hidden group hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so empty fields leave no gap in the line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
