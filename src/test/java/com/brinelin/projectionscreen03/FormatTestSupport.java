/*
 * Helpers for the format tests. agreeAndSetUpDevice has to run first: it sets the consent and
 * registers TestMediaStore under the media authority, so the inserts made by addAudioToMediaStore
 * and addToMediaStore land there. addAudioToMediaStore also registers the file with the shadow
 * media player. rows and texts read a RecyclerView's row views and their visible text for the
 * assertions.
 */
package com.brinelin.projectionscreen03;

import static com.brarefen.common.MediaTestSupport.agree;
import static com.brarefen.common.MediaTestSupport.durationMs;
import static com.brarefen.common.MediaTestSupport.makePlayable;
import static org.junit.Assert.assertNotNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What the format tests share beyond MediaTestSupport: the consent gate with the device's media
 * store, and the lists and texts of the screens.
 */
public final class FormatTestSupport {

    private FormatTestSupport() {
    }

    /** The privacy consent is in force: the user agrees first, as on a real first start. */
    public static Context agreeAndSetUpDevice() {
        Context context = agree();
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
        return context;
    }

    /**
     * Puts an audio file into the media store the way the device's scanner holds it, and lets the
     * device's player open it with its real length.
     */
    public static Uri addAudioToMediaStore(ContentResolver resolver, File file, String artist) throws Exception {
        // The length comes from ffprobe, so a three-second tone gives about 3000 ms.
        int duration = durationMs(file);
        String name = file.getName();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
        // The title drops the extension, so "tone_a.wav" gives "tone_a". A name without a dot
        // makes lastIndexOf return -1, and substring then throws.
        values.put(MediaStore.Audio.Media.TITLE, name.substring(0, name.lastIndexOf('.')));
        values.put("title_key", name.toLowerCase());
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.DURATION, duration);
        values.put(MediaStore.Audio.Media.SIZE, file.length());
        // The mime type is taken from the extension, so "tone_b.mp3" gives "audio/mp3" and
        // "tone_c.flac" gives "audio/flac".
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/" + name.substring(name.lastIndexOf('.') + 1));
        // DATE_MODIFIED is in seconds, so the millisecond time is divided by 1000. Files 60000 ms
        // apart end up 60 apart here.
        values.put(MediaStore.Audio.Media.DATE_MODIFIED, file.lastModified() / 1000);
        Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        assertNotNull(uri);
        makePlayable(file);
        return uri;
    }

    /**
     * Stores only the path, name, mime type and size. The store's duration column then defaults to
     * 0, and the file is not registered with the player.
     */
    public static Uri addToMediaStore(ContentResolver resolver, Uri collection, File file, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        return resolver.insert(collection, values);
    }

    /** Lays out a list and returns its row views in adapter order. */
    public static List<View> rows(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        // A list that has not been laid out has fewer child views than items. Measuring it at
        // 1080x4000 gives the rows room, so each adapter position gets a view holder.
        if (list.getChildCount() < list.getAdapter().getItemCount()) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /**
     * Joins the visible, non-empty texts in tree order with " | ", for example "tone_a.wav |
     * 00:03". Hidden views and everything under them are skipped.
     */
    public static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join(" | ", out);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
