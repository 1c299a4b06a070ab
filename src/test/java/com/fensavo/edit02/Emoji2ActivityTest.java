package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.*;
import static com.fensavo.edit02.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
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

        // The preview surface comes up, as on a device once the view is on screen.
        TextureView preview = screen.findViewById(R.id.glsurfaceview);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), preview.getWidth(), preview.getHeight());
        ShadowLooper.idleMainLooper();

        ViewGroup stickers = screen.findViewById(R.id.ll_st);
        ViewGroup layer = screen.findViewById(R.id.rl_tuya);
        View window = screen.getWindow().getDecorView();
        int[] at = new int[2];
        stickers.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        TextView bar = screen.findViewById(R.id.tv_hint_delete);
        bar.getLocationInWindow(at);
        float barY = at[1] + bar.getHeight() / 2f;
        TouchView dropped = find(layer, TouchView.class);
        dropped.getLocationInWindow(at);
        float cx = at[0] + dropped.getWidth() / 2f;
        drag(window, cx, at[1] + dropped.getHeight() / 2f, cx, barY);
        assertEquals(0, layer.getChildCount());
        assertEquals(Color.WHITE, bar.getCurrentTextColor());

        stickers.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        TouchView sticker = find(layer, TouchView.class);
        sticker.getLocationInWindow(at);
        float cy = at[1] + sticker.getHeight() / 2f;
        cx = at[0] + sticker.getWidth() / 2f;
        drag(window, cx, cy, cx - layer.getWidth() / 4f, cy - layer.getHeight() / 5f);
        float x = (sticker.getX() + sticker.getWidth() / 2f) / layer.getWidth();
        float y = (sticker.getY() + sticker.getHeight() / 2f) / layer.getHeight();
        System.out.println("[sticker] layer " + layer.getWidth() + "x" + layer.getHeight() + ", sticker "
                + sticker.getWidth() + "x" + sticker.getHeight() + " centred at " + x + ", " + y + " of it");
        assertEquals(1, layer.getChildCount());

        save(screen);
        waitUntilFinished(screen, 60000);

        File out = output(".mp4");
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof FFmepgProgressDialog) {
                System.out.println("[sticker] progress dialog still showing after the save: " + shown.isShowing());
            }
        }
        Bitmap art = BitmapFactory.decodeResource(screen.getResources(), R.mipmap.vbv_ic_sticker_16);
        int colour = art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
        int[] atSticker = pixel(out, 1, Math.round(x * 320), Math.round(y * 240));
        int[] corner = pixel(out, 1, 310, 230);
        int[] cornerBefore = pixel(video, 1, 310, 230);
        System.out.println("[sticker] " + out.getName() + " " + size(out) + ", " + seconds(out) + " s; sticker colour "
                + Integer.toHexString(colour) + ", frame there " + Arrays.toString(atSticker) + "; corner "
                + Arrays.toString(corner) + " was " + Arrays.toString(cornerBefore));
        assertEquals("320 240", size(out));
        assertEquals(Color.red(colour), atSticker[0], 40);
        assertEquals(Color.green(colour), atSticker[1], 40);
        assertEquals(Color.blue(colour), atSticker[2], 40);
        for (int i = 0; i < 3; i++) {
            assertEquals(cornerBefore[i], corner[i], 30);
        }
        assertTrue(inGallery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, out));
        assertTrue(recorded(out));
    }
}
