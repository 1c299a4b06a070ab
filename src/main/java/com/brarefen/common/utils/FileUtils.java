package com.brarefen.common.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * The app's media folder and gallery scanning, in the presenter-style screens' naming.
 */
public class FileUtils {

    /** The media folder of the given name, as {@link MediaFileUtil#getMediaDirectory} makes it. */
    public static String getBaseFilePath(Context context, String folder) {
        return MediaFileUtil.getMediaDirectory(context, folder);
    }

    /** Lets the media scanner add the file to the gallery. */
    public static void scanFile(Context context, String path) {
        // A null MIME type list lets the scanner infer the type from the extension. No callback is
        // taken.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
