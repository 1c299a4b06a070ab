// Stands for OpenImage (com.github.FlyJingFish:OpenImage, not served): opens one image full screen.
package com.flyjingfish.openimagelib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.flyjingfish.openimagelib.enums.MediaType;

/**
 * Builder of the full-screen viewer: with(context), the image to show, then show().
 */
public class OpenImage {

    private final Context context;
    private String imageUrl;

    private OpenImage(Context context) {
        this.context = context;
    }

    public static OpenImage with(Context context) {
        return new OpenImage(context);
    }

    /**
     * The viewer opens without a source view to animate from.
     */
    public OpenImage setNoneClickView() {
        return this;
    }

    public OpenImage setImageUrl(String imageUrl, MediaType mediaType) {
        this.imageUrl = imageUrl;
        return this;
    }

    public void show() {
        Intent intent = new Intent(context, OpenImageActivity.class);
        intent.putExtra(OpenImageActivity.EXTRA_URL, imageUrl);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
