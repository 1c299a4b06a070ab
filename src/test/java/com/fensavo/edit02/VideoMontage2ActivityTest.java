package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.*;
import static com.fensavo.edit02.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.Ilil.MediaFileUtil;
import com.fensavo.edit02.ui.mime.filter.VideoMontage2Activity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Started with a 3 s clip, the user adds a 2 s clip from the gallery picker and saves: one video
 * of 5 s, and the intermediate .ts files are gone.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoMontage2ActivityTest {

    @Test
    public void twoClipsJoinIntoOneAsLongAsBoth() throws Exception {
        Context context = agree();
        File first = video("clip1.mp4", 320, 240, 3);
        fullyKnownToDevice(first);
        // The second clip is in the phone's gallery, where the picker finds it.
        File phoneClip = video("clip2.mp4", 320, 240, 2);
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "clip2.mp4");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/");
        Uri clipUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream stream = resolver.openOutputStream(clipUri)) {
            Files.copy(phoneClip.toPath(), stream);
        }
        File second;
        try (Cursor row = resolver.query(clipUri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            second = new File(row.getString(0));
        }
        fullyKnownToDevice(second);
        VideoMontage2Activity screen = open(VideoMontage2Activity.class, new Intent(context, VideoMontage2Activity.class)
                .putExtra(VideoMontage2Activity.EXTRA_VIDEO_FILE_PATH, first.getAbsolutePath()).putExtra("key", "montage"));

        // A moment passes before the tap (the picker ignores taps within 0.6 s of the last one).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.findViewById(R.id.ic_add).performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        LocalMedia picked = LocalMedia.create();
        picked.setId(ContentUris.parseId(clipUri));
        picked.setPath(clipUri.toString());
        picked.setRealPath(second.getAbsolutePath());
        picked.setMimeType("video/mp4");
        picked.setDuration(2000);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(picked)));
        RecyclerView clips = screen.findViewById(R.id.recycler);
        ShadowLooper.idleMainLooper();
        assertEquals(2, clips.getAdapter().getItemCount());

        save(screen);
        waitUntilFinished(screen, 60000);

        File out = output(".mp4");
        File dir = new File(MediaFileUtil.getMediaDirectory(context, context.getString(R.string.file_name)));
        System.out.println("[montage] " + out.getName() + " " + size(out) + ", " + seconds(out) + " s from "
                + seconds(first) + " + " + seconds(second) + " s; media folder " + Arrays.toString(dir.list()));
        assertEquals(seconds(first) + seconds(second), seconds(out), 0.25);
        assertEquals("320 240", size(out));
        assertEquals(0, dir.listFiles((d, name) -> name.endsWith(".ts")).length);
        assertTrue(inGallery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, out));
        assertTrue(recorded(out));
    }
}
