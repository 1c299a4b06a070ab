// Stands for EasyPhotos' BitmapUtils (obfuscated as Iu4e28iL.I1I.IL1Iii_2; com.github.HuanTanSheng:EasyPhotos is not served).
package com.huantansheng.easyphotos.Iu4e28iL.I1I;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Bitmap helpers of EasyPhotos, under the names the code calls.
 */
public class IL1Iii_2 {

    /**
     * createBitmapFromView: draws the laid-out view, with its children, into a new ARGB bitmap of
     * its size; null when the view has no size.
     */
    public static Bitmap I1I(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
