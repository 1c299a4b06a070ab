/*
 * Opens the proportion screen on a 320x240 test clip, picks the square ratio and saves. It checks
 * the output size and length, that the media scanner was given the path, and that a record was
 * made. A failure test repeats this on a cut-short file. A third test feeds the preview two
 * surface textures in turn and counts the media players created.
 */
package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.*;
import static com.fensavo.edit02.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.TextureView;

import com.fensavo.edit02.ui.mime.filter.VideoProportion2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The user picks 1:1 and saves: the video is scaled to 800x800 and handed to the media scanner. */
@RunWith(RobolectricTestRunner.class)
public class VideoProportion2ActivityTest {

    @Test
    public void squareProportionScalesTo800() throws Exception {
        agree();
        File video = video("proportion_in.mp4", 320, 240, 2);
        fullyKnownToDevice(video);
        VideoProportion2Activity screen = open(VideoProportion2Activity.class,
                intent(VideoProportion2Activity.class, video, "proportion"));

        screen.findViewById(R.id.r2).performClick();
        save(screen);
        waitUntilFinished(screen, 60000);

        File out = output(".mp4");
        System.out.println("[proportion] " + out.getName() + " " + size(out) + ", " + seconds(out) + " s");
        assertEquals("800 800", size(out));
        assertEquals(2.0, seconds(out), 0.2);
        // The scan is read from Robolectric's media-scanner shadow, which keeps the paths passed
        // to it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(out.getAbsolutePath()));
        assertTrue(recorded(out));
    }

    /** A cut-short recording: the scaling fails, and nothing is saved. */
    @Test
    public void aFailedScalingIsReported() throws Exception {
        agree();
        File video = cutAtItsData("proportion_cut.mp4");
        VideoProportion2Activity screen = open(VideoProportion2Activity.class,
                intent(VideoProportion2Activity.class, video, "proportion"));
        screen.findViewById(R.id.r2).performClick();
        save(screen);
        failsWith(screen, failure(R.string.vbv_title_proportion));
    }

    /** The preview's texture comes up again: the player made for the first one is let go. */
    @Test
    public void aNewTextureGetsANewPlayer() throws Exception {
        agree();
        File video = video("proportion_again.mp4", 320, 240, 2);
        fullyKnownToDevice(video);
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from here on is collected, so the players the screen makes can
        // be counted and their shadow states read.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        VideoProportion2Activity screen = open(VideoProportion2Activity.class,
                intent(VideoProportion2Activity.class, video, "proportion"));

        TextureView preview = screen.findViewById(R.id.texture_view);
        // The texture listener is called directly, twice, with new textures named 0 and 1; the
        // looper is idled after each call so work queued for the player runs.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 240);
        ShadowLooper.idleMainLooper();
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(1), 320, 240);
        ShadowLooper.idleMainLooper();
        assertEquals(2, players.size());
        // In Robolectric's player shadow, END is the state after release, so the first player must
        // have been released while the second is playing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(1)).getState());
    }
}
