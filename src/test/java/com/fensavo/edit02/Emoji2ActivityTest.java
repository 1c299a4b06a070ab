package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.*;
import static com.fensavo.edit02.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.provider.MediaStore;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.videoedit.view.TouchView;
import com.fensavo.edit02.ui.mime.doodle.Emoji2Activity;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;

/**
 * The user drops a sticker on the delete bar, which removes it; then taps the first sticker again,
 * drags it up and left, and saves: the exported video shows the sticker's colour where it was put,
 * and the picture elsewhere is unchanged. Touches go through the window, in its coordinates. The
 * sticker layer is drawn into a bitmap, which needs the device's real graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Emoji2ActivityTest {

    @Test
    public void placedStickerIsBurntIntoTheVideo() throws Exception {
        agree();
        File video = video("sticker_in.mp4", 320, 240, 2);
        fullyKnownToDevice(video);
        Emoji2Activity screen = open(Emoji2Activity.class, intent(Emoji2Activity.class, video, "sticker"));

        // The preview surface is brought up before any sticker is placed or saved.
        surfaceUp(screen);

        ViewGroup stickers = screen.findViewById(R.id.ll_st);
        ViewGroup layer = screen.findViewById(R.id.rl_tuya);
        View window = screen.getWindow().getDecorView();
        int[] at = new int[2];
        // Tapping a sticker adds a TouchView to the layer.
        stickers.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        TextView bar = screen.findViewById(R.id.tv_hint_delete);
        // Positions are taken in window coordinates because the drag is dispatched to the decor
        // view.
        bar.getLocationInWindow(at);
        float barY = at[1] + bar.getHeight() / 2f;
        TouchView dropped = find(layer, TouchView.class);
        dropped.getLocationInWindow(at);
        float cx = at[0] + dropped.getWidth() / 2f;
        // Drops the sticker's centre on the centre of the delete bar.
        drag(window, cx, at[1] + dropped.getHeight() / 2f, cx, barY);
        assertEquals(0, layer.getChildCount());
        assertEquals(Color.WHITE, bar.getCurrentTextColor());

        File out = placeAndSave(screen, video, 320, 240);
        // The bottom-right corner of 320x240, away from the sticker; 30 per channel allows for
        // re-encoding loss.
        int[] corner = pixel(out, 1, 310, 230);
        int[] cornerBefore = pixel(video, 1, 310, 230);
        System.out.println("[sticker] corner " + Arrays.toString(corner) + " was " + Arrays.toString(cornerBefore));
        for (int i = 0; i < 3; i++) {
            assertEquals(cornerBefore[i], corner[i], 30);
        }
        assertTrue(inGallery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, out));
        assertTrue(recorded(out));
    }

    /**
     * A phone's upright recording, stored 320x240 and turned by 90°: the player shows it, and
     * ffmpeg writes it, 240x320; the sticker lands where it was put.
     */
    @Test
    public void stickerOnATurnedVideoLandsWhereItWasPut() throws Exception {
        agree();
        File stored = video("stored.mp4", 320, 240, 2);
        // Streams are copied; only a 90° rotate tag is added, so the stored picture stays 320x240.
        File video = ffmpeg(new File(stored.getParentFile(), "turned_in.mp4"), "-i", stored.getAbsolutePath(),
                "-c", "copy", "-metadata:s:v:0", "rotate=90");
        fullyKnownToDevice(video);
        // Replaces the listener fullyKnownToDevice set, so the player reports the turned 240x320
        // size.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", 240);
            ReflectionHelpers.setField(shadow, "videoHeight", 320);
        });
        Emoji2Activity screen = open(Emoji2Activity.class, intent(Emoji2Activity.class, video, "sticker"));
        surfaceUp(screen);

        // The export must be 240x320 and show the sticker where it was put in that upright frame.
        placeAndSave(screen, video, 240, 320);
    }

    /** A cut-short recording: the export fails, the user is told, and the progress dialog closes. */
    @Test
    public void aFailedExportIsReportedAndItsDialogCloses() throws Exception {
        agree();
        File video = cutAtItsData("sticker_cut.mp4");
        Emoji2Activity screen = open(Emoji2Activity.class, intent(Emoji2Activity.class, video, "sticker"));
        surfaceUp(screen);
        ((ViewGroup) screen.findViewById(R.id.ll_st)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();

        save(screen);
        failsWith(screen, failure(R.string.vbv_title_sticker));
        // The progress dialog must close on failure too.
        assertFalse(progressDialogShowing());
    }

    /** The preview surface comes up, as on a device once the view is on screen. */
    private static void surfaceUp(Emoji2Activity screen) {
        TextureView preview = screen.findViewById(R.id.glsurfaceview);
        // A SurfaceTexture with texture name 0 stands for the view's surface, at the preview's
        // size.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), preview.getWidth(), preview.getHeight());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the first sticker, drags it up and left and saves: the export, width x height, shows the
     * sticker's colour where it was put, unstretched (just below it the picture is the video's), and
     * the progress dialog has closed. Returns the export.
     */
    private static File placeAndSave(Emoji2Activity screen, File video, int width, int height) throws Exception {
        ViewGroup layer = screen.findViewById(R.id.rl_tuya);
        int[] at = new int[2];
        ((ViewGroup) screen.findViewById(R.id.ll_st)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        TouchView sticker = find(layer, TouchView.class);
        sticker.getLocationInWindow(at);
        float cy = at[1] + sticker.getHeight() / 2f;
        float cx = at[0] + sticker.getWidth() / 2f;
        // Moves the sticker left by a quarter and up by a fifth of the layer.
        drag(screen.getWindow().getDecorView(), cx, cy, cx - layer.getWidth() / 4f, cy - layer.getHeight() / 5f);
        // The sticker's centre as a fraction of the layer, scaled to video pixels later: 0.3 of a
        // 320-wide video is x 96.
        float x = (sticker.getX() + sticker.getWidth() / 2f) / layer.getWidth();
        float y = (sticker.getY() + sticker.getHeight() / 2f) / layer.getHeight();
        // 8 px below the sticker's bottom edge, in video pixels; a stretched sticker would cover
        // this point.
        int belowY = Math.round((sticker.getY() + sticker.getHeight()) / layer.getHeight() * height) + 8;
        System.out.println("[sticker] layer " + layer.getWidth() + "x" + layer.getHeight() + ", sticker "
                + sticker.getWidth() + "x" + sticker.getHeight() + " centred at " + x + ", " + y + " of it");
        assertEquals(1, layer.getChildCount());

        save(screen);
        waitUntilFinished(screen, 60000);

        File out = output(".mp4");
        Bitmap art = BitmapFactory.decodeResource(screen.getResources(), R.mipmap.vbv_ic_sticker_16);
        // The colour expected at the sticker's centre is the centre pixel of this art.
        int colour = art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
        int[] atSticker = pixel(out, 1, Math.round(x * width), Math.round(y * height));
        int[] below = pixel(out, 1, Math.round(x * width), belowY);
        int[] belowBefore = pixel(video, 1, Math.round(x * width), belowY);
        System.out.println("[sticker] " + out.getName() + " " + size(out) + ", " + seconds(out) + " s; sticker colour "
                + Integer.toHexString(colour) + ", frame there " + Arrays.toString(atSticker) + ", below it "
                + Arrays.toString(below) + " was " + Arrays.toString(belowBefore) + "; progress dialog showing " + progressDialogShowing());
        assertEquals(width + " " + height, size(out));
        // 40 per channel allows for scaling and encoding of the sticker.
        assertEquals(Color.red(colour), atSticker[0], 40);
        assertEquals(Color.green(colour), atSticker[1], 40);
        assertEquals(Color.blue(colour), atSticker[2], 40);
        for (int i = 0; i < 3; i++) {
            assertEquals(belowBefore[i], below[i], 30);
        }
        assertFalse(progressDialogShowing());
        return out;
    }

    /**
     * Looks at every dialog shown so far, not only the latest.
     */
    private static boolean progressDialogShowing() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof FFmepgProgressDialog && shown.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
