/*
 * Supplies pages for a banner carousel from a list of MovieEntity. The banner library calls
 * onCreateHolder to inflate banner_image_title for a page and onBindView to fill it. The holder
 * looks up its image and title views once, when it is created. Binding then only sets the title
 * text and starts a Glide load of the cover image with 30 px rounded corners at high priority.
 */
package com.telbeto.player.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telbeto.player.entitys.MovieEntity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import vuiu.tumivtierb.flio.R;

public class ComicBannerAdapter extends BannerAdapter<MovieEntity, ComicBannerAdapter.BannerViewHolder> {

    public ComicBannerAdapter( List<MovieEntity> datas) {
        super(datas);
    }

    @Override
    public ComicBannerAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ComicBannerAdapter.BannerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ComicBannerAdapter.BannerViewHolder holder, MovieEntity data, int position, int size) {
        holder.title.setText(data.getTitle());
        // Glide.with on the item view ties the request to that view's lifecycle, and into replaces
        // any earlier load on the same recycled image view.
        Glide.with(holder.itemView)
                .load(data.getCover_img())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30))
                        .priority(Priority.HIGH))
                .into(holder.imageView);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            // The image id comes from another package's R class and the title id from this app's;
            // findViewById returns null for either one the inflated layout lacks.
            imageView = view.findViewById(com.kwad.sdk.R.id.image);
            title = view.findViewById(R.id.bannerTitle);
        }
    }
}
