/*
 * Runs BitmapFormatConversionActivity twice on the same 160x120 PNG made by ffmpeg, in native
 * graphics mode so that real encoders write the output files. Each run opens the format popup from
 * con_05, picks a row, saves and confirms the dialog. The first run types a name; the second keeps
 * the default. ffprobe then checks the codec and size of each output in the "dearxy" media folder,
 * and the format-history table must hold exactly these two rows, both typed "image".
 */
package com.brinelin.projectionscreen03.ui.mime.format;

import static com.brarefen.common.MediaTestSupport.choose;
import static com.brarefen.common.MediaTestSupport.confirmDialog;
import static com.brarefen.common.MediaTestSupport.ffmpeg;
import static com.brarefen.common.MediaTestSupport.probe;
import static com.brinelin.projectionscreen03.FormatTestSupport.agreeAndSetUpDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.brarefen.common.utils.MediaFileUtil;
import com.brinelin.projectionscreen03.dao.DatabaseManager;
import com.brinelin.projectionscreen03.entitys.FormatHistoryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import vuiu.tumivtierb.flio.R;

/**
 * Convert image: a PNG made at test time becomes a JPEG under the typed name and a WEBP
 * under a time-stamp name, both in the media folder; ffprobe reads each back, and each is
 * recorded in the history as "image".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapFormatConversionActivityTest {

    @Test
    public void convertsAPngToJpegAndWebp() throws Exception {
        Context context = agreeAndSetUpDevice();
        File png = ffmpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.png"),
                "-f", "lavfi", "-i", "testsrc=size=160x120:rate=1", "-frames:v", "1");
        File folder = new File(MediaFileUtil.getMediaDirectory(context, "dearxy"));

        Activity jpg = open(context, png);
        jpg.findViewById(R.id.con_05).performClick();
        choose("JPG");
        ((EditText) jpg.findViewById(R.id.et_name)).setText("my photo");
        jpg.findViewById(R.id.tv_save).performClick();
        confirmDialog();
        assertEquals("图片已经保存至相册", ShadowToast.getTextOfLatestToast());
        // The typed "my photo" is expected to become "myphoto.jpg": the space is dropped and the
        // chosen extension added.
        File jpeg = new File(folder, "myphoto.jpg");
        String jpegCodec = probe(jpeg, "stream=codec_name,width,height");
        System.out.println("[bitmap] JPG -> " + jpeg.getName() + ": " + jpegCodec.replace('\n', ' '));
        // probe prints codec, width and height one per line, hence "mjpeg\n160\n120". ffprobe
        // names the JPEG codec mjpeg.
        assertEquals("mjpeg\n160\n120", jpegCodec);

        Activity webp = open(context, png);
        webp.findViewById(R.id.con_05).performClick();
        choose("WEBP");
        webp.findViewById(R.id.tv_save).performClick();
        confirmDialog();
        // The default name is not fixed, so the WEBP file is found by its extension, and exactly
        // one must exist.
        File[] webps = folder.listFiles((dir, name) -> name.endsWith(".webp"));
        assertEquals(1, webps.length);
        String webpCodec = probe(webps[0], "stream=codec_name,width,height");
        System.out.println("[bitmap] WEBP -> " + webps[0].getName() + ": " + webpCodec.replace('\n', ' '));
        assertEquals("webp\n160\n120", webpCodec);

        List<FormatHistoryEntity> history = DatabaseManager.getInstance(context).getFormatHistoryDao().getAll();
        // The two saves give two history rows. Either row may hold either file, so each path is
        // only matched against both.
        assertEquals(2, history.size());
        for (FormatHistoryEntity row : history) {
            assertEquals("image", row.getType());
            assertTrue(row.getPath().equals(jpeg.getAbsolutePath()) || row.getPath().equals(webps[0].getAbsolutePath()));
        }
    }

    private static Activity open(Context context, File png) {
        Intent intent = new Intent(context, BitmapFormatConversionActivity.class).putExtra("path", png.getAbsolutePath());
        Activity activity = Robolectric.buildActivity(BitmapFormatConversionActivity.class, intent).setup().get();
        // tv_05 must show the source's format, "png", before any choice is made.
        assertEquals("png", ((TextView) activity.findViewById(R.id.tv_05)).getText().toString());
        return activity;
    }
}
