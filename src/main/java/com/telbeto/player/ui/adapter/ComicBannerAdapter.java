package com.telbeto.player.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ILil_2;
import com.bumptech.glide.Iu4e28iL;
import com.bumptech.glide.LlLI1.iIu4e28LLL1;
import com.bumptech.glide.load.lIu4e28lii.Iu4e28L.u4e28u4e28u4e281u4e28;
import com.telbeto.player.entitys.MovieEntity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import vuiu.tumivtierb.flio.R;

/**
 * Banner pages for movies: a title and a cover image with rounded corners.
 */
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
        // The load is tied to the item view, so it follows that view's lifetime.
        ILil_2.I11li1(holder.itemView)
                .iIlLiL(data.getCover_img())
                .IL1Iii(iIu4e28LLL1.il丨iiL丨(new u4e28u4e28u4e281u4e28(30))
                        .丨1丨iIl(Iu4e28iL.HIGH))
                .丨li1Ii1i(holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            // The image view id comes from another library's R class, so banner_image_title must
            // use that id, or imageView is null.
            imageView = view.findViewById(com.kwad.sdk.R.id.image);
            title = view.findViewById(R.id.bannerTitle);
        }
    }
}
