package com.brarefen.common.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Holder of one list row; finds its views by id once and keeps them.
 */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public MyRecylerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null lookup is stored as null and tried again on the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: when the caller's type does not match the view, a ClassCastException is
        // thrown where the result is used.
        return (T) view;
    }

    public View getHolderView() {
        return itemView;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public void setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
    }

    /**
     * Loads the url into the image view with the given options; the url is kept as the view's tag.
     */
    public void setImageByUrlHasTag(Context context, int viewId, String url, RequestOptions options) {
        ImageView imageView = getImageView(viewId);
        // The keyed tag leaves the view's plain tag to Glide. Its key must be a resource id, and
        // viewId is one.
        imageView.setTag(viewId, url);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
