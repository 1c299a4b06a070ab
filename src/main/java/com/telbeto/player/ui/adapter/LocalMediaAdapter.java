/*
 * Binds ZFileBean files to list rows through the base adapter. A type set at construction decides
 * whether a thumbnail is drawn: any type other than 2 loads the file path as a bitmap into
 * iv_media, while type 2 skips the image. Every row shows the first 11 characters of the file
 * date.
 */
package com.telbeto.player.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.kathline.library.content.ZFileBean;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

import vuiu.tumivtierb.flio.R;

public class LocalMediaAdapter extends BaseRecylerAdapter<ZFileBean> {
    private int type;
    private Context context;
    public LocalMediaAdapter(Context context, List<ZFileBean> dataList, int resId,int type) {
        super(context, dataList, resId);
        this.type = type;
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        if (type!=2) {
            Glide.with(context).asBitmap()
                    .load(mDatas.get(position).getFilePath())
                    .into(holder.getImageView(R.id.iv_media));
        }
        // substring(0,11) requires a date string of at least 11 characters.
        holder.setText(R.id.tv_time,mDatas.get(position).getDate().substring(0,11));
    }
}
