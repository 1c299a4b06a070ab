package com.brarefen.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * The app's media folders and the copies it adds to the device gallery.
 */
public class MediaFileUtil {

    /**
     * Folder of the given name under the app's external files, created when missing.
     */
    public static String getMediaDirectory(Context context, String folder) {
        // Files under getExternalFilesDir need no storage permission and are removed with the app.
        File dir = new File(context.getExternalFilesDir(null), folder);
        // The result of mkdirs is not checked; a folder that already exists is fine.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Adds a saved video to the gallery, with the type that its extension names.
     */
    public static Uri saveVideoToAlbum(Context context, String path) {
        // The extension is passed without the dot. An extension the map does not know gives a null
        // MIME type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(path));
        return insertMedia(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path, mimeType);
    }

    public static String saveBitmapAsJpeg(Context context, Bitmap bitmap, String folder, String fileName, boolean insertGallery) {
        return saveBitmap(context, bitmap, Bitmap.CompressFormat.JPEG, "image/jpeg", folder, fileName, insertGallery);
    }

    public static String saveBitmapAsPng(Context context, Bitmap bitmap, String folder, String fileName, boolean insertGallery) {
        return saveBitmap(context, bitmap, Bitmap.CompressFormat.PNG, "image/png", folder, fileName, insertGallery);
    }

    /**
     * Writes the bitmap into the folder; returns the file's path, or null when it could not be
     * written.
     */
    private static String saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String mimeType,
                                     String folder, String fileName, boolean insertGallery) {
        File file = new File(getMediaDirectory(context, folder), fileName);
        // An existing file of the same name is overwritten.
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100. PNG is lossless and ignores the quality value.
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            Logger.logError("MediaFileUtil", e.getMessage());
            return null;
        }
        if (insertGallery) {
            // The result of the gallery insert is not checked; the file's path is returned either
            // way.
            insertMedia(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file.getAbsolutePath(), mimeType);
        }
        return file.getAbsolutePath();
    }

    /**
     * Adds the file to the gallery collection. From Android 10 the media store takes no path, so
     * the file's bytes are copied into the new entry under the app's folder.
     */
    private static Uri insertMedia(Context context, Uri collection, String path, String mimeType) {
        File file = new File(path);
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before Android 10 the entry points at the file where it is, so nothing is copied.
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            return resolver.insert(collection, values);
        }
        String root = mimeType.startsWith("video") ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        // Example: a video in a folder named clips is listed under Movies/clips.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, root + File.separator + file.getParentFile().getName());
        Uri uri = resolver.insert(collection, values);
        // A null uri means the insert failed; it is returned as is.
        if (uri != null) {
            try (OutputStream out = resolver.openOutputStream(uri)) {
                Files.copy(file.toPath(), out);
            } catch (IOException e) {
                // After a failed copy the new entry stays in the store, and its uri is still
                // returned.
                Logger.logError("MediaFileUtil", e.getMessage());
            }
        }
        return uri;
    }
}
