/*
 * Renders MovieEntity items into rows with a cover image, a title, a score and a description.
 * Unlike MovieAdapter01, it shows the title exactly as stored and adds the content text. The cover
 * loads through the holder helper with 10 px rounded corners and full disk caching.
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

public class MovieAdapter02 extends BaseRecylerAdapter<MovieEntity> {
    private Context context;
    public MovieAdapter02(Context context, List<MovieEntity> dataList, int resId) {
        super(context, dataList, resId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MovieEntity movieEntity = mDatas.get(position);
        // Corner radius is 10 px, the same as the other movie rows.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_base_error).error(R.drawable.ic_base_error).priority(Priority.HIGH);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context,R.id.iv_image,movieEntity.getCover_img(),requestOptions);
        holder.setText(R.id.tv_name,movieEntity.getTitle());
        holder.setText(R.id.tv_score,movieEntity.getScore());
        // The row layout must contain tv_desc in addition to the ids used for image, name and
        // score.
        holder.setText(R.id.tv_desc,movieEntity.getContent());
    }
}
