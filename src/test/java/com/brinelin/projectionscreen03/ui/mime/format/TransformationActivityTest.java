/*
 * Drives TransformationActivity under Robolectric with WAV files made by ffmpeg in the public
 * music folder, started with the "path" and "duration" extras. The first test runs once per target
 * format: it checks the shown name and extension, toggles playback, picks the target, saves, waits
 * for the activity to finish, then takes the newest output with that extension from the media
 * folder and reads its codec with ffprobe. Afterwards the database must hold one "audio" row per
 * target. The second test truncates the WAV so the conversion fails, and checks that the screen
 * stays open and nothing is recorded.
 */
package com.brinelin.projectionscreen03.ui.mime.format;

import static com.brarefen.common.MediaTestSupport.choose;
import static com.brarefen.common.MediaTestSupport.confirmDialog;
import static com.brarefen.common.MediaTestSupport.ffmpeg;
import static com.brarefen.common.MediaTestSupport.makePlayable;
import static com.brarefen.common.MediaTestSupport.probe;
import static com.brarefen.common.MediaTestSupport.waitUntil;
import static com.brinelin.projectionscreen03.FormatTestSupport.agreeAndSetUpDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarefen.common.utils.MediaFileUtil;
import com.brinelin.projectionscreen03.dao.DatabaseManager;
import com.brinelin.projectionscreen03.entitys.FormatHistoryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import vuiu.tumivtierb.flio.R;

/**
 * Convert audio: a WAV made at test time is pre-listened, then converted to MP3 and to FLAC
 * with the screen's ffmpeg commands; ffprobe reads the codec of each result, and each is recorded
 * in the history as "audio".
 */
@RunWith(RobolectricTestRunner.class)
public class TransformationActivityTest {

    @Test
    public void convertsAWavToMp3AndFlac() throws Exception {
        Context context = agreeAndSetUpDevice();
        File wav = ffmpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "voice.wav"),
                "-f", "lavfi", "-i", "sine=frequency=440:duration=3", "-ac", "2");
        // makePlayable runs before any screen opens on the file; the play button below is pressed
        // on it and the seek bar is expected to reach 3000.
        makePlayable(wav);
        // Each row is {label picked in the chooser, extension searched for in the media folder,
        // codec name ffprobe must report}; for example the FLAC pass looks for the newest file
        // ending in ".flac" and expects codec "flac".
        String[][] targets = {{"MP3", "mp3", "mp3"}, {"FLAC", "flac", "flac"}};
        for (String[] target : targets) {
            // The "00:03" duration matches the 3-second tone made above.
            Intent intent = new Intent(context, TransformationActivity.class)
                    .putExtra("path", wav.getAbsolutePath()).putExtra("duration", "00:03");
            Activity activity = Robolectric.buildActivity(TransformationActivity.class, intent).setup().get();
            assertEquals("voice.wav", ((TextView) activity.findViewById(R.id.tv_name_02)).getText().toString());
            assertEquals("wav", ((TextView) activity.findViewById(R.id.tv_05)).getText().toString());

            // The first click starts playback; idling the main looper lets the posted work run so
            // the seek bar's max is 3000 ms, the tone's length. The second click stops playback
            // before converting.
            activity.findViewById(R.id.iv_play).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(3000, ((SeekBar) activity.findViewById(R.id.seek_bar)).getMax());
            activity.findViewById(R.id.iv_play).performClick();

            activity.findViewById(R.id.con_05).performClick();
            choose(target[0]);
            // Picking a target replaces the shown "wav" with the chosen label.
            assertEquals(target[0], ((TextView) activity.findViewById(R.id.tv_05)).getText().toString());
            activity.findViewById(R.id.tv_save).performClick();
            confirmDialog();
            // Conversion work runs off the main thread, so waitUntil polls for up to 60 s until
            // the activity finishes itself; the toast check right after tells success from any
            // other reason to finish.
            waitUntil("the " + target[0] + " conversion", 60_000, activity::isFinishing);
            assertEquals("格式转换成功", ShadowToast.getTextOfLatestToast());

            // Both passes write into the same folder; the suffix keeps the FLAC pass from picking
            // up the MP3, and newest takes the latest if several files share an extension.
            File out = newest(new File(MediaFileUtil.getMediaDirectory(context, "dearxy")), "." + target[1]);
            assertNotNull(out);
            String codec = probe(out, "stream=codec_name");
            System.out.println("[transformation] " + target[0] + " -> " + out.getName() + " codec=" + codec
                    + " duration=" + probe(out, "format=duration"));
            assertEquals(target[2], codec);
        }
        List<FormatHistoryEntity> history = DatabaseManager.getInstance(context).getFormatHistoryDao().getAll();
        // One history row per target, so two after both passes.
        assertEquals(2, history.size());
        for (FormatHistoryEntity row : history) {
            assertEquals("audio", row.getType());
            assertTrue(new File(row.getPath()).isFile());
        }
    }

    /** A WAV cut short after its first bytes: ffmpeg fails, and nothing is reported as converted. */
    @Test
    public void aFailedConversionIsNeitherShownAsDoneNorRecorded() throws Exception {
        Context context = agreeAndSetUpDevice();
        File wav = ffmpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "cut.wav"),
                "-f", "lavfi", "-i", "sine=frequency=440:duration=1");
        // Keeping only the first 16 bytes leaves a file in place but far too short to decode,
        // which sends the conversion down its failure path.
        Files.write(wav.toPath(), Arrays.copyOf(Files.readAllBytes(wav.toPath()), 16));
        Intent intent = new Intent(context, TransformationActivity.class)
                .putExtra("path", wav.getAbsolutePath()).putExtra("duration", "00:01");
        Activity activity = Robolectric.buildActivity(TransformationActivity.class, intent).setup().get();
        activity.findViewById(R.id.con_05).performClick();
        choose("MP3");
        activity.findViewById(R.id.tv_save).performClick();
        confirmDialog();
        // On failure the activity does not finish, so this waits for any toast instead.
        waitUntil("the conversion to end", 60_000, () -> ShadowToast.getTextOfLatestToast() != null);

        System.out.println("[transformation] cut WAV -> toast " + ShadowToast.getTextOfLatestToast());
        // The failure toast, not the success one, must be the latest.
        assertEquals("格式转换失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(DatabaseManager.getInstance(context).getFormatHistoryDao().getAll().isEmpty());
    }

    /**
     * Returns the file in dir ending with the suffix that has the latest modification time, or
     * null when the folder can't be listed or holds no match; because of >= a tie goes to the file
     * listed later.
     */
    private static File newest(File dir, String suffix) {
        File found = null;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.getName().endsWith(suffix) && (found == null || f.lastModified() >= found.lastModified())) {
                    found = f;
                }
            }
        }
        return found;
    }
}
