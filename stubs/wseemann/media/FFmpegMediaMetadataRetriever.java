// Stand-in for wseemann.media.FFmpegMediaMetadataRetriever (FFmpegMediaMetadataRetriever, native, not served): reads metadata through ffprobe.
package wseemann.media;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a video file's size and rotation with the system's ffprobe.
 */
public class FFmpegMediaMetadataRetriever {

    public static final String METADATA_KEY_VIDEO_WIDTH = "video_width";
    public static final String METADATA_KEY_VIDEO_HEIGHT = "video_height";
    public static final String METADATA_KEY_VIDEO_ROTATION = "rotate";

    /**
     * Only width, height and rotation are filled, so other keys the library offers give null here.
     */
    private final Map<String, String> metadata = new HashMap<>();

    /** Throws IllegalArgumentException if the file has no readable video stream. */
    public void setDataSource(String path) throws IllegalArgumentException {
        metadata.clear();
        String rotation = null;
        try {
            // Needs ffprobe on the path; the library reads the file in-process.
            Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", "stream=width,height:stream_tags=rotate:stream_side_data=rotation",
                    "-of", "default=noprint_wrappers=1", path).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(probe.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("width=")) {
                        metadata.put(METADATA_KEY_VIDEO_WIDTH, line.substring("width=".length()));
                    } else if (line.startsWith("height=")) {
                        metadata.put(METADATA_KEY_VIDEO_HEIGHT, line.substring("height=".length()));
                    } else if (line.startsWith("TAG:rotate=")) {
                        rotation = line.substring("TAG:rotate=".length());
                    } else if (line.startsWith("rotation=") && rotation == null) {
                        rotation = line.substring("rotation=".length());
                    }
                }
            }
            probe.waitFor();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        if (!metadata.containsKey(METADATA_KEY_VIDEO_WIDTH)) {
            throw new IllegalArgumentException("no video stream in " + path);
        }
        // As the native retriever: "0" when the file carries no rotation, degrees 0 to 359 otherwise.
        int degrees = rotation == null ? 0 : (int) Math.round(Double.parseDouble(rotation.trim()));
        metadata.put(METADATA_KEY_VIDEO_ROTATION, String.valueOf(((degrees % 360) + 360) % 360));
    }

    /** The value of a METADATA_KEY_*, or null if the file does not have it. */
    public String extractMetadata(String key) {
        return metadata.get(key);
    }

    /** Drops the values read; ffprobe has already ended, so nothing else is held. */
    public void release() {
        metadata.clear();
    }
}
