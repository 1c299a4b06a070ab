package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.*;
import static com.fensavo.edit02.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fensavo.edit02.ui.mime.filter.VideoProportion2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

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
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(out.getAbsolutePath()));
        assertTrue(recorded(out));
    }
}
