package com.norletec.projectionscreen.ui.mime.screen;

import static com.brarefen.common.MediaTestSupport.ffmpeg;
import static com.brarefen.common.MediaTestSupport.waitUntil;
import static com.norletec.projectionscreen.CastTestSupport.agreeOnLoopback;
import static com.norletec.projectionscreen.CastTestSupport.startAndChooseRenderer;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.utils.MediaFileUtil;
import com.brinelin.projectionscreen03.TestMediaStore;
import com.norletec.projectionscreen.R;
import com.syvorix.cast.renderer.StandInRenderer;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.jupnp.support.model.TransportState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/**
 * Cast an image with stickers: started from its intent, the screen casts the image to
 * the chosen stand-in TV, which fetches its bytes; a text sticker comes from the text panel and
 * an emoji sticker (the red one) from the emoji panel; the title's right button writes the
 * canvas as a JPEG in the media folder with the sticker's red pixels in its centre, adds it to
 * the gallery and casts it: the TV fetches the JPEG. Back from the background, the screen casts
 * the image again and the TV can fetch it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageScreenActivityTest {

    @Test
    public void castsTheImageAndTheExportWithAStickerOnIt() throws Exception {
        Context context = agreeOnLoopback();
        // The media store provider must be registered before the export, so that the gallery
        // insert lands somewhere that can be queried at 621.
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
        // A single 320x240 test-card frame is written as a PNG.
        File png = ffmpeg(new File(context.getExternalFilesDir(null), "photo.png"),
                "-f", "lavfi", "-i", "testsrc=size=320x240:rate=1", "-frames:v", "1");
        StandInRenderer tv = startAndChooseRenderer("Stand-in TV image");
        try {
            ActivityController<ImageScreenActivity> controller = Robolectric.buildActivity(ImageScreenActivity.class,
                    new Intent(context, ImageScreenActivity.class).putExtra("path", png.getAbsolutePath())).setup();
            ImageScreenActivity activity = controller.get();

            // As with audio, casting starts from setup alone, and the TV must fetch exactly the
            // PNG's bytes from a loopback URI ending in its path.
            waitUntil("the TV to fetch the image", 20000, () -> tv.getFetchedContent() != null);
            System.out.println("[image] TV got " + tv.getUri() + ", fetched " + tv.getFetchedContent().length + " bytes");
            assertTrue(tv.getUri().startsWith("http://127.0.0.1:"));
            assertTrue(tv.getUri().endsWith(png.getAbsolutePath()));
            assertArrayEquals(Files.readAllBytes(png.toPath()), tv.getFetchedContent());
            assertEquals(TransportState.PLAYING, tv.getTransportState());

            activity.findViewById(R.id.tab_one).performClick();
            View textPanel = activity.findViewById(R.id.layout_text_sticker_add);
            assertEquals(View.VISIBLE, textPanel.getVisibility());
            ((EditText) textPanel.findViewById(R.id.et_content)).setText("Hello TV");
            RecyclerView colours = textPanel.findViewById(R.id.rv_color);
            // The looper must run before the adapter is read, so that the list is laid out and
            // findViewHolderForAdapterPosition returns a holder.
            ShadowLooper.idleMainLooper();
            assertEquals(12, colours.getAdapter().getItemCount());
            // Any of the 12 colours would do; position 2 is clicked before iv_add so the sticker
            // is made with a chosen colour.
            colours.findViewHolderForAdapterPosition(2).itemView.performClick();
            textPanel.findViewById(R.id.iv_add).performClick();
            // Closing after adding hides the panel and leaves the new sticker as the current one,
            // which the next checks read.
            textPanel.findViewById(R.id.iv_close).performClick();
            ShadowLooper.idleMainLooper();
            StickerView stickers = activity.findViewById(R.id.stickers_layout);
            assertEquals(1, stickers.getStickerCount());
            assertEquals("Hello TV", ((TextSticker) stickers.getCurrentSticker()).getText());
            assertEquals(View.INVISIBLE, textPanel.getVisibility());

            activity.findViewById(R.id.tab_two).performClick();
            View emojiPanel = activity.findViewById(R.id.layout_sticker_add);
            assertEquals(View.VISIBLE, emojiPanel.getVisibility());
            RecyclerView grid = emojiPanel.findViewById(R.id.rv);
            ShadowLooper.idleMainLooper();
            assertEquals(10, grid.getAdapter().getItemCount());
            // Position 0 is the red emoji that the centre-pixel check at 620 depends on.
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            emojiPanel.findViewById(R.id.iv_ok).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(2, stickers.getStickerCount());
            assertEquals(View.INVISIBLE, emojiPanel.getVisibility());

            activity.findViewById(R.id.include_title).findViewById(R.id.tv_title_right).performClick();
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Confirming runs the export on the main looper, so idling it once is enough for the
            // file to exist.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();

            // Exactly one .jpg must be in the media folder, so a file left over from another run
            // would break the count.
            File[] jpegs = new File(MediaFileUtil.getMediaDirectory(context, "dearxy")).listFiles((dir, name) -> name.endsWith(".jpg"));
            assertNotNull(jpegs);
            assertEquals(1, jpegs.length);
            byte[] jpeg = Files.readAllBytes(jpegs[0].toPath());
            Bitmap export = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            View canvas = activity.findViewById(R.id.fl_canvas);
            // The export has the same width and height as fl_canvas, so the whole canvas view is
            // drawn, not the source PNG's 320x240.
            assertEquals(canvas.getWidth(), export.getWidth());
            assertEquals(canvas.getHeight(), export.getHeight());
            int centre = export.getPixel(export.getWidth() / 2, export.getHeight() / 2);
            System.out.println("[image] export " + jpegs[0].getName() + " " + export.getWidth() + "x" + export.getHeight()
                    + ", centre pixel #" + Integer.toHexString(centre));
            // The thresholds leave room for JPEG loss while still telling red apart from the test
            // card's other colours.
            assertTrue(Color.red(centre) > 200 && Color.green(centre) < 60 && Color.blue(centre) < 60);
            // Only the export was inserted into the image table, so its first row must carry the
            // JPEG's name.
            try (Cursor gallery = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
                assertTrue(gallery.moveToFirst());
                assertEquals(jpegs[0].getName(), gallery.getString(gallery.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)));
            }

            // The TV already holds the PNG, so the wait keys on a fetched URI ending in the
            // export's path rather than on any content.
            waitUntil("the TV to fetch the export", 20000, () -> tv.getFetchedUri() != null && tv.getFetchedUri().endsWith(jpegs[0].getAbsolutePath()));
            System.out.println("[image] TV got " + tv.getUri() + ", fetched " + tv.getFetchedContent().length + " bytes");
            assertArrayEquals(jpeg, tv.getFetchedContent());

            controller.pause().stop();
            controller.restart().resume();
            // After resume the screen casts the original PNG, not the export, and the TV must
            // fetch it again.
            waitUntil("the TV to fetch the image after the screen came back", 20000,
                    () -> tv.getFetchedUri() != null && tv.getFetchedUri().endsWith(png.getAbsolutePath()));
            System.out.println("[image] back from the background: TV got " + tv.getUri() + ", state " + tv.getTransportState());
            assertArrayEquals(Files.readAllBytes(png.toPath()), tv.getFetchedContent());
        } finally {
            // The renderer is stopped even if an assertion above fails.
            tv.stop();
        }
    }
}
