package com.telbeto.player.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Iu4e28iL;
import com.bumptech.glide.LlLI1.iIu4e28LLL1;
import com.bumptech.glide.load.LlLI1.ILL;
import com.bumptech.glide.load.lIu4e28lii.Iu4e28L.u4e28u4e28u4e281u4e28;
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

    /**
     * Binds one album row. Only entries whose type is exactly "video" show a play duration.
     */
    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        u4e28u4e28u4e281u4e28 roundedCorners = new u4e28u4e28u4e281u4e28(10);
        // This options object is built but never passed to any load.
        iIu4e28LLL1 options = new iIu4e28LLL1().Ilil().l丨(R.drawable.ic_base_error).I11L(R.drawable.ic_base_error).丨1丨iIl(Iu4e28iL.HIGH);
        // Corner radius 10 is in pixels as passed; the request uses these rounded-corner options
        // only.
        iIu4e28LLL1 requestOptions = iIu4e28LLL1.il丨iiL丨(roundedCorners).lIi丨I(ILL.IL1Iii);
        holder.setImageByUrlHasTag(context,R.id.iv_image,mDatas.get(position).getPath(),requestOptions);
        holder.setText(R.id.tv_name,mDatas.get(position).getName());
        holder.setText(R.id.tv_time,mDatas.get(position).getTime());
        if ("video".equals(mDatas.get(position).getType())){
            holder.setText(R.id.tv_time_02,mDatas.get(position).getPlayTime());
            holder.getTextView(R.id.tv_time_02).setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the row layout the same for photos and videos.
            holder.getTextView(R.id.tv_time_02).setVisibility(View.INVISIBLE);
        }
    }
}
