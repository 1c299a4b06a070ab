/*
 * Renders MovieEntity items into rows with a cover image, a cleaned title and a score. The cover
 * loads through the holder helper with 10 px rounded corners and every disk cache strategy.
 */
package com.telbeto.player.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telbeto.player.entitys.MovieEntity;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

import vuiu.tumivtierb.flio.R;

public class MovieAdapter01 extends BaseRecylerAdapter<MovieEntity> {
    private Context context;
    public MovieAdapter01(Context context, List<MovieEntity> dataList, int resId) {
        super(context, dataList, resId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Fetched once so every field reads the same item.
        MovieEntity movieEntity = mDatas.get(position);
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_base_error).error(R.drawable.ic_base_error).priority(Priority.HIGH);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context,R.id.iv_image,movieEntity.getCover_img(),requestOptions);
        // Removes every space, then every "['" and "']". For example, "['Big Fish']" becomes
        // "['BigFish']", then "BigFish']", then "BigFish". replace is literal, while the
        // replaceAll pattern escapes the opening bracket.
        holder.setText(R.id.tv_name,movieEntity.getTitle().replace(" ","").replaceAll("\\['","").replaceAll("']",""));
        holder.setText(R.id.tv_score,movieEntity.getScore());
    }
}
