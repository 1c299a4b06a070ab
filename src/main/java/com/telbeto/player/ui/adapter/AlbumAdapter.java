/*
 * Fills recycler rows from AlbumEntity items through the shared base adapter, which calls convert
 * for each position it shows. Each row gets a thumbnail from the entity path with rounded corners
 * and full disk caching, plus a name and a time. A second time field shows the play time only for
 * items whose type is "video".
 */
package com.telbeto.player.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telbeto.player.entitys.AlbumEntity;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

import vuiu.tumivtierb.flio.R;

public class AlbumAdapter extends BaseRecylerAdapter<AlbumEntity>{
    private Context context;
    public AlbumAdapter(Context context, List<AlbumEntity> dataList, int resId) {
        super(context, dataList, resId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Corner radius is 10 px for the rounded thumbnail.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_base_error).error(R.drawable.ic_base_error).priority(Priority.HIGH);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loads the image through the holder helper; requestOptions carries the rounding and the
        // disk cache policy.
        holder.setImageByUrlHasTag(context,R.id.iv_image,mDatas.get(position).getPath(),requestOptions);
        holder.setText(R.id.tv_name,mDatas.get(position).getName());
        holder.setText(R.id.tv_time,mDatas.get(position).getTime());
        // Putting the constant first makes a null type count as non-video instead of throwing.
        if ("video".equals(mDatas.get(position).getType())){
            holder.setText(R.id.tv_time_02,mDatas.get(position).getPlayTime());
            holder.getTextView(R.id.tv_time_02).setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the view's space so rows keep one layout, and it also hides the
            // field on a recycled row that last showed a video.
            holder.getTextView(R.id.tv_time_02).setVisibility(View.INVISIBLE);
        }
    }
}
