/*
 * Hosts ThreeMainFragment in a bare AppCompatActivity and clicks its four buttons, ic_04 down to
 * ic_01, checking the screen each one starts. Media picks are simulated by the pick helper, which
 * consumes the picker intent and calls the selector config's result listener with one LocalMedia;
 * the audio list and the video converter answer through ShadowActivity.receiveResult. The video
 * branch runs Format2Activity to completion, so the path handed back is a real file, and the test
 * ends by checking that this path became the only "video" history row.
 */
package com.brinelin.projectionscreen03.ui.mime.main.fra;

import static com.brarefen.common.MediaTestSupport.confirmDialog;
import static com.brarefen.common.MediaTestSupport.ffmpeg;
import static com.brarefen.common.MediaTestSupport.grantStorage;
import static com.brarefen.common.MediaTestSupport.probe;
import static com.brarefen.common.MediaTestSupport.waitUntil;
import static com.brinelin.projectionscreen03.FormatTestSupport.addToMediaStore;
import static com.brinelin.projectionscreen03.FormatTestSupport.agreeAndSetUpDevice;
import static com.brinelin.projectionscreen03.FormatTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.brarefen.common.entitys.AudioItemBaseEntity;
import com.brinelin.projectionscreen03.dao.DatabaseManager;
import com.brinelin.projectionscreen03.entitys.FormatHistoryEntity;
import com.brinelin.projectionscreen03.ui.mime.format.AudioListActivity;
import com.brinelin.projectionscreen03.ui.mime.format.BitmapFormatConversionActivity;
import com.brinelin.projectionscreen03.ui.mime.format.FormatHistoryActivity;
import com.brinelin.projectionscreen03.ui.mime.format.TransformationActivity;
import com.fensavo.edit02.ui.mime.format.Format2Activity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import vuiu.tumivtierb.flio.R;

/**
 * The format tab: attached to a plain activity, its four buttons open the video format
 * conversion for a picked video (its returned path goes into the history as "video"), the audio
 * list (its pick goes on to the audio converter), the image converter for a picked image, and the
 * history. Picks are delivered the way PictureSelector delivers them.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeMainFragmentTest {

    @Test
    public void theFourButtonsOpenTheirScreens() throws Exception {
        Context context = agreeAndSetUpDevice();
        // Storage permission is granted before any button is clicked, since the image and video
        // buttons go through the media picker.
        grantStorage();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ThreeMainFragment.newInstance()).commitNow();
        System.out.println("[format tab] " + texts(host.findViewById(android.R.id.content)));
        ShadowActivity shadowHost = shadowOf(host);

        // History.
        host.findViewById(R.id.ic_04).performClick();
        // The history button starts its screen directly, with no picker and no result.
        assertEquals(FormatHistoryActivity.class.getName(), shadowHost.getNextStartedActivity().getComponent().getClassName());

        // Image format conversion for a picked image.
        File png = ffmpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "pick.png"),
                "-f", "lavfi", "-i", "testsrc=size=64x48:rate=1", "-frames:v", "1");
        // The PNG is inserted into MediaStore so the picked item's content Uri points at a real
        // row; the one-second idle lets pending main-thread work run before the picker opens.
        Uri pngUri = addToMediaStore(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, png, "image/png");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.findViewById(R.id.ic_03).performClick();
        // pick consumes the picker's own intent, so the next started activity read here is the
        // converter.
        pick(shadowHost, pngUri, png, "image/png");
        Intent image = shadowHost.getNextStartedActivity();
        assertEquals(BitmapFormatConversionActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(png.getAbsolutePath(), image.getStringExtra("path"));

        // Audio list, whose pick goes on to the audio converter.
        host.findViewById(R.id.ic_02).performClick();
        // The audio list is started for a result; its intent is later passed to receiveResult so
        // the result is matched to this request.
        Intent audioList = shadowHost.getNextStartedActivityForResult().intent;
        assertEquals(AudioListActivity.class.getName(), audioList.getComponent().getClassName());
        // The url and duration set here must come out unchanged as the transformation screen's
        // "path" and "duration" extras.
        AudioItemBaseEntity picked = new AudioItemBaseEntity();
        picked.setUrl("/sdcard/Music/tone.wav");
        picked.setDuration("00:03");
        // RESULT_OK with the entity under "audio" is what the fragment reacts to by starting
        // TransformationActivity.
        shadowHost.receiveResult(audioList, Activity.RESULT_OK, new Intent().putExtra("audio", picked));
        Intent transformation = shadowHost.getNextStartedActivity();
        assertEquals(TransformationActivity.class.getName(), transformation.getComponent().getClassName());
        assertEquals("/sdcard/Music/tone.wav", transformation.getStringExtra("path"));
        assertEquals("00:03", transformation.getStringExtra("duration"));

        // Video format conversion for a picked video; its returned path is recorded.
        File mp4 = ffmpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "pick.mp4"),
                "-f", "lavfi", "-i", "testsrc=size=96x64:rate=10:duration=2", "-f", "lavfi", "-i", "sine=duration=2",
                "-pix_fmt", "yuv420p", "-shortest");
        Uri mp4Uri = addToMediaStore(context.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mp4, "video/mp4");
        // The width, height and bit rate are given to the shadow retriever, the bit rate taken
        // from ffprobe, so the converter sees the file's real values.
        ShadowMediaMetadataRetriever.addMetadata(mp4.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "96");
        ShadowMediaMetadataRetriever.addMetadata(mp4.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
        ShadowMediaMetadataRetriever.addMetadata(mp4.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_BITRATE,
                probe(mp4, "format=bit_rate"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.findViewById(R.id.ic_01).performClick();
        pick(shadowHost, mp4Uri, mp4, "video/mp4");
        // The converter is started for a result; the same intent both builds Format2Activity below
        // and is handed back with its result.
        Intent format = shadowHost.getNextStartedActivityForResult().intent;
        assertEquals(Format2Activity.class.getName(), format.getComponent().getClassName());
        assertEquals(mp4.getAbsolutePath(), format.getStringExtra("videoPath"));

        // Building Format2Activity from the captured intent passes it the same "videoPath" extra
        // it would get on a device.
        Activity converter = Robolectric.buildActivity(Format2Activity.class, format).setup().get();
        converter.findViewById(R.id.tv_confirm).performClick();
        confirmDialog();
        // A real ffmpeg conversion runs here, so the wait allows up to 120 s.
        waitUntil("the video conversion", 120_000, converter::isFinishing);
        // The converter's result intent carries the output path under "path"; the file must exist
        // before it is handed back.
        Intent result = shadowOf(converter).getResultIntent();
        String path = result.getStringExtra("path");
        System.out.println("[format tab] video conversion returned " + path + ": "
                + probe(new File(path), "stream=codec_name").replace('\n', ' '));
        assertTrue(new File(path).isFile());
        // Handing back the converter's own result code and intent is what makes the fragment
        // record the path, so history is read only after this line.
        shadowHost.receiveResult(format, shadowOf(converter).getResultCode(), result);

        List<FormatHistoryEntity> history = DatabaseManager.getInstance(context).getFormatHistoryDao().getAll();
        // Only the video branch reached a recorded result in this test, so exactly one row is
        // expected.
        assertEquals(1, history.size());
        assertEquals("video", history.get(0).getType());
        assertEquals(path, history.get(0).getPath());
    }

    /** The picker opened; the user picks one file, delivered as PictureSelector delivers it. */
    private static void pick(ShadowActivity host, Uri uri, File file, String mimeType) {
        // Takes the picker's start intent off the queue and checks it is PictureSelector's screen;
        // the LocalMedia gets the content Uri as its path and the file's absolute path as its real
        // path.
        Intent picker = host.getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType(mimeType);
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Calling the shared selector config's result listener stands in for the user's choice;
        // idling the main looper then runs what the fragment posts, such as starting the next
        // screen.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        ShadowLooper.idleMainLooper();
    }
}
