/*
 * Drives the watermark screen by touch on a 320x240 test clip. The crop window's corners are
 * dragged to fractions of the shown frame, and the pixel rectangle the crop view derives is
 * checked. After saving, source and output pixels are compared at the same points. The second test
 * drags a corner onto the frame's own corner and expects the screen's failure message instead of a
 * file.
 */
package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.*;
import static com.fensavo.edit02.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.RectF;
import android.provider.MediaStore;

import com.fensavo.edit02.ui.mime.filter.RemoveWatermark2Activity;
import com.fensavo.edit02.widget.view.cropview.window.CropVideoView;
import com.fensavo.edit02.widget.view.cropview.window.CropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The user drags the rectangle's corners over a part of the picture and saves: that part is
 * painted over by delogo, the rest and the size stay.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveWatermark2ActivityTest {

    @Test
    public void drawnRectangleIsDelogoed() throws Exception {
        agree();
        File video = video("logo_in.mp4", 320, 240, 2);
        fullyKnownToDevice(video);
        RemoveWatermark2Activity screen = open(RemoveWatermark2Activity.class,
                intent(RemoveWatermark2Activity.class, video, "remove_watermark"));

        CropVideoView cropVideoView = screen.findViewById(R.id.mCropVideoView);
        CropView cropView = find(cropVideoView, CropView.class);
        // The drag targets are fractions of the view's drawn frame, not of the video, so the test
        // holds at whatever size the view is laid out; each drag starts from where the window's
        // corner currently is.
        RectF frame = new RectF(cropView.getBounds());
        RectF window = new RectF(cropView.getCropWindow());
        drag(cropView, window.left, window.top, frame.left + frame.width() * 0.4f, frame.top + frame.height() * 0.3f);
        drag(cropView, window.right, window.bottom, frame.left + frame.width() * 0.7f, frame.top + frame.height() * 0.6f);
        // The rect carries x, y, width and height in its left, top, right and bottom fields, as
        // the print labels it: 0.4 × 320 = 128, 0.3 × 240 = 72, (0.7 − 0.4) × 320 = 96 and (0.6 −
        // 0.3) × 240 = 72, each allowed 3 pixels of rounding.
        Rect rect = cropVideoView.getCropRect();
        System.out.println("[watermark] frame " + frame.toShortString() + ", window " + cropView.getCropWindow().toShortString()
                + ", rect (x, y, w, h) " + rect.toShortString());
        assertEquals(128, rect.left, 3);
        assertEquals(72, rect.top, 3);
        assertEquals(96, rect.right, 3);
        assertEquals(72, rect.bottom, 3);
        save(screen);
        waitUntilFinished(screen, 60000);

        File out = output(".mp4");
        System.out.println("[watermark] " + out.getName() + " " + size(out) + ", " + seconds(out) + " s");
        assertEquals("320 240", size(out));
        int inside = 0;
        int outside = 0;
        // Points (150, 90) and (200, 120) lie inside the 128..224 by 72..144 area and (20, 200)
        // well outside it; absolute differences are summed over the three colour channels, two
        // points inside against one outside.
        for (int i = 0; i < 3; i++) {
            inside += Math.abs(pixel(video, 1, 150, 90)[i] - pixel(out, 1, 150, 90)[i])
                    + Math.abs(pixel(video, 1, 200, 120)[i] - pixel(out, 1, 200, 120)[i]);
            outside += Math.abs(pixel(video, 1, 20, 200)[i] - pixel(out, 1, 20, 200)[i]);
        }
        System.out.println("[watermark] change inside " + inside + ", outside " + outside);
        assertTrue(inside > 60);
        assertTrue(outside < 30);
        assertTrue(inGallery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, out));
        assertTrue(recorded(out));
    }

    /** A rectangle drawn into the corner, where delogo refuses it: the failure is reported. */
    @Test
    public void aRefusedRectangleIsReported() throws Exception {
        agree();
        File video = video("logo_corner.mp4", 320, 240, 2);
        fullyKnownToDevice(video);
        RemoveWatermark2Activity screen = open(RemoveWatermark2Activity.class,
                intent(RemoveWatermark2Activity.class, video, "remove_watermark"));

        CropView cropView = find(screen.findViewById(R.id.mCropVideoView), CropView.class);
        RectF frame = new RectF(cropView.getBounds());
        RectF window = new RectF(cropView.getCropWindow());
        drag(cropView, window.left, window.top, frame.left, frame.top);
        // Dragging the top-left corner onto the frame's top-left makes the rectangle start at x 0,
        // the case the save is expected to refuse.
        assertEquals(0, ((CropVideoView) screen.findViewById(R.id.mCropVideoView)).getCropRect().left);
        save(screen);
        failsWith(screen, failure(R.string.vbv_title_remove_watermark));
    }
}
