// Stands for EasyPhotos' BitmapUtils (com.github.HuanTanSheng:EasyPhotos is not served).
package com.huantansheng.easyphotos.utils.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Bitmap helpers of EasyPhotos, the one the code calls.
 */
public class BitmapUtils {

    /**
     * Draws the laid-out view, with its children, into a new ARGB bitmap of its size; null when
     * the view has no size.
     */
    public static Bitmap createBitmapFromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
