package com.fensavo.edit02;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileNotFoundException;

/**
 * The device's MediaStore.Images.Media.insertImage(path): the test device's ImageDecoder cannot
 * open a file, so the file is decoded with BitmapFactory (its first frame) and handed to the
 * Bitmap form, which stores it as the device does.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowInsertImage {

    @Implementation
    protected static String insertImage(ContentResolver resolver, String imagePath, String name, String description)
            throws FileNotFoundException {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            throw new FileNotFoundException(imagePath);
        }
        return MediaStore.Images.Media.insertImage(resolver, bitmap, name, description);
    }
}
