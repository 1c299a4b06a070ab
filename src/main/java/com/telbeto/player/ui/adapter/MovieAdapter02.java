package com.telbeto.player.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Iu4e28iL;
import com.bumptech.glide.LlLI1.iIu4e28LLL1;
import com.bumptech.glide.load.LlLI1.ILL;
import com.bumptech.glide.load.lIu4e28lii.Iu4e28L.u4e28u4e28u4e281u4e28;
import com.telbeto.player.entitys.MovieEntity;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

import vuiu.tumivtierb.flio.R;

/**
 * Movie list row with cover, title, score and description.
 */
public class MovieAdapter02 extends BaseRecylerAdapter<MovieEntity> {
    private Context context;
    public MovieAdapter02(Context context, List<MovieEntity> dataList, int resId) {
        super(context, dataList, resId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MovieEntity movieEntity = mDatas.get(position);
        u4e28u4e28u4e281u4e28 roundedCorners = new u4e28u4e28u4e281u4e28(10);
        // This options object is built and never used; the cover load uses only requestOptions.
        iIu4e28LLL1 options = new iIu4e28LLL1().Ilil().l丨(R.drawable.ic_base_error).I11L(R.drawable.ic_base_error).丨1丨iIl(Iu4e28iL.HIGH);
        iIu4e28LLL1 requestOptions = iIu4e28LLL1.il丨iiL丨(roundedCorners).lIi丨I(ILL.IL1Iii);
        holder.setImageByUrlHasTag(context,R.id.iv_image,movieEntity.getCover_img(),requestOptions);
        // The title is shown as is, without the bracket cleanup MovieAdapter01 applies.
        holder.setText(R.id.tv_name,movieEntity.getTitle());
        holder.setText(R.id.tv_score,movieEntity.getScore());
        holder.setText(R.id.tv_desc,movieEntity.getContent());
    }
}
