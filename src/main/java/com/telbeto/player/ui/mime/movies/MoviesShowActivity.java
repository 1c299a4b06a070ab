/*
 * Shows one movie's details (cover image, title, content, score, protagonist and type), all read
 * from the MovieEntity that start puts in the intent. initView restores the entity, fills the
 * views, then passes container5 to BaseCoreManager.
 */
package com.telbeto.player.ui.mime.movies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbeto.player.databinding.ActivityMoviesShowBinding;
import com.telbeto.player.entitys.MovieEntity;
import com.brarefen.basecore.BaseCoreManager;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;

import vuiu.tumivtierb.flio.R;

public class MoviesShowActivity extends WrapperBaseActivity<ActivityMoviesShowBinding, BasePresenter> {

    private MovieEntity data;

    /**
     * The entity is stored as a Serializable extra under "data", the same key initView reads back.
     */
    public static void start(Context context, MovieEntity data) {
        Intent starter = new Intent(context, MoviesShowActivity.class);
        starter.putExtra("data", data);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        // The intent must carry extras; if this activity is started other than through start,
        // getExtras can return null here.
        data = (MovieEntity) getIntent().getExtras().getSerializable("data");
        initToolBar("影视解析");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        // The cover is cached on disk in both original and transformed form and is requested at
        // high priority.
        Glide.with(mContext)
                .load(data.getCover_img())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .into(binding.ivMoviePhoto);

        binding.tvTitle.setText(data.getTitle());
        binding.tvContext.setText(data.getContent());
        binding.tvScore.setText(data.getScore());
        // A null or empty protagonist or type is shown as an empty string, while title, content
        // and score are set exactly as returned.
        binding.tvProtagonist.setText(StringUtils.isEmpty(data.getProtagonist()) ? "" : data.getProtagonist());
        binding.tvType.setText(!StringUtils.isEmpty(data.getType()) ? data.getType() : "");
        BaseCoreManager.getInstance().showInContainer(this, binding.container5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_movies_show);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }
}
