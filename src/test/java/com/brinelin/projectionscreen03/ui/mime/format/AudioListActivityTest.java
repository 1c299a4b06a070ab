/*
 * Makes four audio files with ffmpeg in the public music folder, puts them into TestMediaStore,
 * opens AudioListActivity and waits for its list, which fills in the background. The assertions
 * fix which two of the four the picker keeps and in what order. Confirming with nothing chosen
 * must show a toast and keep the screen open. Choosing a row and confirming must finish with
 * RESULT_OK and an AudioItemBaseEntity under "audio" that carries the path, the length text and
 * the extension.
 */
package com.brinelin.projectionscreen03.ui.mime.format;

import static com.brarefen.common.MediaTestSupport.ffmpeg;
import static com.brarefen.common.MediaTestSupport.waitUntil;
import static com.brinelin.projectionscreen03.FormatTestSupport.addAudioToMediaStore;
import static com.brinelin.projectionscreen03.FormatTestSupport.agreeAndSetUpDevice;
import static com.brinelin.projectionscreen03.FormatTestSupport.rows;
import static com.brinelin.projectionscreen03.FormatTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.entitys.AudioItemBaseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import vuiu.tumivtierb.flio.R;

/**
 * Pick audio: the device's media store holds audio made at test time; the picker lists the
 * kinds and lengths its query allows, newest first, and returns the chosen file as "audio".
 */
@RunWith(RobolectricTestRunner.class)
public class AudioListActivityTest {

    @Test
    public void listsTheDevicesAudioAndReturnsTheChosenOne() throws Exception {
        Context context = agreeAndSetUpDevice();
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        File wav = ffmpeg(new File(music, "tone_a.wav"), "-f", "lavfi", "-i", "sine=frequency=440:duration=3");
        File mp3 = ffmpeg(new File(music, "tone_b.mp3"), "-f", "lavfi", "-i", "sine=frequency=660:duration=4",
                "-codec:a", "libmp3lame");
        // beep.wav lasts one second and tone_c.flac is a flac file. Neither is among the two rows
        // expected below, so they cover what the picker's query leaves out by length and by kind.
        File tooShort = ffmpeg(new File(music, "beep.wav"), "-f", "lavfi", "-i", "sine=frequency=880:duration=1");
        File flac = ffmpeg(new File(music, "tone_c.flac"), "-f", "lavfi", "-i", "sine=frequency=550:duration=3");
        // Sets the mp3's modification time a minute after the wav's, 60 apart in DATE_MODIFIED.
        // Newest-first ordering then puts tone_b.mp3 in row 0 and tone_a.wav in row 1.
        mp3.setLastModified(wav.lastModified() + 60_000);
        for (File f : new File[]{wav, mp3, tooShort, flac}) {
            addAudioToMediaStore(context.getContentResolver(), f, "Test Artist");
        }

        Activity activity = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // The list fills off the main thread. waitUntil idles the main looper every 50 ms until
        // rows arrive and fails after 10 s.
        waitUntil("the audio list", 10_000, () -> list.getAdapter().getItemCount() > 0);
        List<View> rows = rows(list);
        System.out.println("[audio list] " + rows.size() + " rows: " + texts(list));
        assertEquals(2, rows.size());
        assertTrue(texts(rows.get(0)).contains("tone_b.mp3"));
        assertTrue(texts(rows.get(1)).contains("tone_a.wav"));
        // The 3000 ms tone is shown as "00:03".
        assertTrue(texts(rows.get(1)).contains("00:03"));
        // With rows present the warning is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_warn).getVisibility());

        activity.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请先选择音频文件", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Row 1 is tone_a.wav, so the path, "00:03" and the type "wav" checked below all come from
        // it.
        rows.get(1).performClick();
        activity.findViewById(R.id.tv_confirm).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AudioItemBaseEntity audio = (AudioItemBaseEntity) shadowOf(activity).getResultIntent().getSerializableExtra("audio");
        System.out.println("[audio list] returned " + audio.getUrl() + " " + audio.getDuration() + " " + audio.getType());
        assertEquals(wav.getAbsolutePath(), audio.getUrl());
        assertEquals("00:03", audio.getDuration());
        assertEquals("wav", audio.getType());
    }
}
