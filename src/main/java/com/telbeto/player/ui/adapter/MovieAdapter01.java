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
 * List of movies showing cover, cleaned title and score.
 */
public class MovieAdapter01 extends BaseRecylerAdapter<MovieEntity> {
    private Context context;
    public MovieAdapter01(Context context, List<MovieEntity> dataList, int resId) {
        super(context, dataList, resId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MovieEntity movieEntity = mDatas.get(position);
        u4e28u4e28u4e281u4e28 roundedCorners = new u4e28u4e28u4e281u4e28(10);
        // This options object is built and never used; only requestOptions below reaches the load.
        iIu4e28LLL1 options = new iIu4e28LLL1().Ilil().l丨(R.drawable.ic_base_error).I11L(R.drawable.ic_base_error).丨1丨iIl(Iu4e28iL.HIGH);
        iIu4e28LLL1 requestOptions = iIu4e28LLL1.il丨iiL丨(roundedCorners).lIi丨I(ILL.IL1Iii);
        holder.setImageByUrlHasTag(context,R.id.iv_image,movieEntity.getCover_img(),requestOptions);
        // Strips every space and the "['" and "']" wrappers, so "['Big Fish']" becomes "BigFish".
        // A null title throws.
        holder.setText(R.id.tv_name,movieEntity.getTitle().replace(" ","").replaceAll("\\['","").replaceAll("']",""));
        holder.setText(R.id.tv_score,movieEntity.getScore());
    }
}
