/*
 * Opens the montage screen with one test clip, adds a second through the gallery picker, then
 * saves. The second clip is put into the media store, and the picker's result callback is answered
 * directly. The join test checks length, size, the media-store entry and the record, and that no
 * .ts parts stay in the app's media folder. The failure test adds an MPEG-4 AVI and expects the
 * vbv_toast_09 message with no .ts or .mp4 left there.
 */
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
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.utils.MediaFileUtil;
import com.fensavo.edit02.ui.mime.filter.VideoMontage2Activity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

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
        VideoMontage2Activity screen = openWith(first);
        File second = pickFromGallery(screen, video("clip2.mp4", 320, 240, 2), "video/mp4", true);
        RecyclerView clips = screen.findViewById(R.id.recycler);
        // Runs whatever the picker result queued on the main looper, so the list shows both clips
        // before its count is read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, clips.getAdapter().getItemCount());

        save(screen);
        waitUntilFinished(screen, 60000);

        File out = output(".mp4");
        File dir = new File(MediaFileUtil.getMediaDirectory(context, context.getString(R.string.file_name)));
        System.out.println("[montage] " + out.getName() + " " + size(out) + ", " + seconds(out) + " s from "
                + seconds(first) + " + " + seconds(second) + " s; media folder " + Arrays.toString(dir.list()));
        // The measured lengths of both inputs, about 3 + 2 = 5 s, are summed; 0.25 s covers
        // rounding in the joined file.
        assertEquals(seconds(first) + seconds(second), seconds(out), 0.25);
        assertEquals("320 240", size(out));
        assertEquals(0, dir.listFiles((d, name) -> name.endsWith(".ts")).length);
        assertTrue(inGallery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, out));
        assertTrue(recorded(out));
    }

    /**
     * An AVI clip (MPEG-4 pictures; the device tells no length for it) shows in the list, but it
     * can't be joined without re-encoding: the join is reported as failed and leaves no parts.
     */
    @Test
    public void aClipThatCannotBeJoinedFailsTheJoin() throws Exception {
        Context context = agree();
        File first = video("clip1.mp4", 320, 240, 3);
        VideoMontage2Activity screen = openWith(first);
        // Built from ffmpeg's lavfi test source (2 s at 25 frames per second), encoded with the
        // mpeg4 encoder into an AVI container.
        File avi = ffmpeg(new File(context.getCacheDir(), "clip2.avi"),
                "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=2", "-c:v", "mpeg4");
        // Passed with known set to false, so fullyKnownToDevice is skipped for this clip.
        pickFromGallery(screen, avi, "video/x-msvideo", false);
        RecyclerView clips = screen.findViewById(R.id.recycler);
        // The list is measured and laid out at a fixed 1080x400 so its view holders get bound;
        // without a layout pass, findViewHolderForAdapterPosition returns null.
        clips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        clips.layout(0, 0, 1080, 400);
        assertEquals("", ((TextView) clips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.duration)).getText().toString());

        save(screen);
        failsWith(screen, context.getString(R.string.vbv_toast_09));
        File dir = new File(MediaFileUtil.getMediaDirectory(context, context.getString(R.string.file_name)));
        assertEquals(0, dir.listFiles((d, name) -> name.endsWith(".ts") || name.endsWith(".mp4")).length);
    }

    /** Opens the screen with its first clip, which the device knows. */
    private static VideoMontage2Activity openWith(File first) throws Exception {
        fullyKnownToDevice(first);
        Context context = RuntimeEnvironment.getApplication();
        return open(VideoMontage2Activity.class, new Intent(context, VideoMontage2Activity.class)
                .putExtra(VideoMontage2Activity.EXTRA_VIDEO_FILE_PATH, first.getAbsolutePath()).putExtra("key", "montage"));
    }

    /**
     * The clip is in the phone's gallery (known to the device, or not), where the user picks it
     * with the add button. Returns the gallery's file.
     */
    private static File pickFromGallery(VideoMontage2Activity screen, File clip, String mimeType, boolean known) throws Exception {
        ContentResolver resolver = screen.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, clip.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/");
        // The row is created first with a name, a type and the Movies/ folder, then the clip's
        // bytes are copied in through the row's output stream.
        Uri clipUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream stream = resolver.openOutputStream(clipUri)) {
            Files.copy(clip.toPath(), stream);
        }
        File picked;
        // The DATA column gives the file path the media store assigned; this is what the picked
        // item carries as its real path and what the method returns.
        try (Cursor row = resolver.query(clipUri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            picked = new File(row.getString(0));
        }
        if (known) {
            fullyKnownToDevice(picked);
        }
        // The picker ignores an open within 600 ms of the last one (on the device's clock).
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        screen.findViewById(R.id.ic_add).performClick();
        // The picker activity itself is not run; checking that it was started is enough, and its
        // answer is given below by hand.
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        LocalMedia media = LocalMedia.create();
        media.setId(ContentUris.parseId(clipUri));
        media.setPath(clipUri.toString());
        media.setRealPath(picked.getAbsolutePath());
        media.setMimeType(mimeType);
        media.setDuration(2000);
        // Builds the picked item as the picker would: the media-store id parsed from the row's
        // URI, the URI as path, the assigned file as real path, the given type and a 2000 ms
        // duration for every clip. The item goes straight to the result listener in the selector's
        // current config.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(media)));
        // Runs whatever the result handling queued on the main looper before returning.
        ShadowLooper.idleMainLooper();
        return picked;
    }
}
