package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.*;
import static com.fensavo.edit02.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.VideoView;

import com.fensavo.edit02.ui.mime.filter.FrameDiagram2Activity;
import com.jaygoo.widget.RangeSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

/**
 * A 6 s video that is red for 2 s, blue for 2 s, then green: the user slides to second 3 and
 * saves; the JPEG is the blue frame. The gallery copy decodes the JPEG, which needs the device's
 * real graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameDiagram2ActivityTest {

    @Test
    public void chosenSecondIsSavedAsJpeg() throws Exception {
        agree();
        // Three 2 s solid clips at 25 fps are joined in order: red for 0 to 2 s, blue for 2 to 4
        // s, lime for 4 to 6 s. Second 3 falls in the middle of the blue part.
        File video = ffmpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "frames_in.mp4"),
                "-f", "lavfi", "-i", "color=c=red:s=320x240:r=25:d=2", "-f", "lavfi", "-i", "color=c=blue:s=320x240:r=25:d=2",
                "-f", "lavfi", "-i", "color=c=lime:s=320x240:r=25:d=2",
                "-filter_complex", "[0:v][1:v][2:v]concat=n=3:v=1:a=0,format=yuv420p", "-c:v", "libx264");
        fullyKnownToDevice(video);
        FrameDiagram2Activity screen = open(FrameDiagram2Activity.class, intent(FrameDiagram2Activity.class, video, "to_bitmap"));

        RangeSeekBar bar = screen.findViewById(R.id.sb_single);
        assertEquals(RangeSeekBar.SEEKBAR_MODE_SINGLE, bar.getSeekBarMode());
        // The touch goes 10 px above the bar's bottom edge so it lands on the bar.
        float y = bar.getHeight() - 10;
        // The bar runs from 1 s to 6 s, so 3 s is two fifths along it.
        drag(bar, 0, y, bar.getWidth() * 2 / 5f, y);
        float second = bar.getLeftSeekBar().getProgress();
        String label = ((TextView) screen.findViewById(R.id.textView18)).getText().toString();
        System.out.println("[frame] slider " + second + " s, label \"" + label + "\"");
        // The drag lands near the step rather than exactly on it, so the progress is rounded; 1 +
        // 5 × 2/5 gives 3.
        assertEquals(3, Math.round(second));
        assertTrue(label.contains("3"));
        // The preview goes to the chosen point.
        assertEquals(Math.round(second * 1000), ((VideoView) screen.findViewById(R.id.video_view)).getCurrentPosition());

        save(screen);
        waitUntilFinished(screen, 60000);

        File jpeg = output(".jpg");
        // Reads the centre pixel (160, 120) of the JPEG's only frame.
        int[] rgb = pixel(jpeg, 0, 160, 120);
        System.out.println("[frame] " + jpeg.getName() + " " + probeVideo(jpeg, "stream=codec_name") + " " + size(jpeg) + " centre " + Arrays.toString(rgb));
        assertEquals("mjpeg", probeVideo(jpeg, "stream=codec_name"));
        assertEquals("320 240", size(jpeg));
        // JPEG compression shifts colours, so the check uses thresholds instead of exact 0, 0,
        // 255.
        assertTrue(rgb[2] > 200 && rgb[0] < 60 && rgb[1] < 60);
        assertTrue(inGallery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, jpeg));
    }

    /** At the bar's end, second 6 of a 6 s video, there is no frame left: nothing is saved. */
    @Test
    public void theLastSecondHasNoFrameToSave() throws Exception {
        agree();
        File video = video("frames_end.mp4", 320, 240, 6);
        fullyKnownToDevice(video);
        FrameDiagram2Activity screen = open(FrameDiagram2Activity.class, intent(FrameDiagram2Activity.class, video, "to_bitmap"));

        RangeSeekBar bar = screen.findViewById(R.id.sb_single);
        float y = bar.getHeight() - 10;
        // Dragging the full width moves the slider to the bar's end, 6 s.
        drag(bar, 0, y, bar.getWidth(), y);
        assertEquals(6, Math.round(bar.getLeftSeekBar().getProgress()));
        save(screen);
        failsWith(screen, failure(R.string.vbv_title_to_bitmap));
    }
}
