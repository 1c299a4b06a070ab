/*
 * Lists movies from the local database in one of two layouts, chosen by the type string the caller
 * passes in, which also becomes the toolbar title. The literal "高分电影" gives a three-column grid
 * with MovieAdapter01 and item_movie_03. Every other value, null included, gives a vertical list
 * with MovieAdapter02 and item_movie_02. Both branches query the movie DAO with the same argument
 * and open MoviesShowActivity for the tapped entity.
 */
package com.telbeto.player.ui.mime.movies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.telbeto.player.dao.DatabaseManager;
import com.telbeto.player.databinding.ActivityMoviesMoreBinding;
import com.telbeto.player.entitys.MovieEntity;
import com.telbeto.player.ui.adapter.MovieAdapter01;
import com.telbeto.player.ui.adapter.MovieAdapter02;
import com.brarefen.basecore.BaseCoreManager;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.widget.view.GridSpacesItemDecoration;
import com.brarefen.common.widget.view.ItemDecorationPading;

import vuiu.tumivtierb.flio.R;

public class MoviesMoreActivity extends WrapperBaseActivity<ActivityMoviesMoreBinding, BasePresenter> {

    /**
     * The type extra is the only input; it sets both the title and the layout choice in initView.
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, MoviesMoreActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        String type = getIntent().getStringExtra("type");
        initToolBar(type);
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        // Calling equals on the literal keeps a missing extra from failing here: a null type
        // simply takes the list branch.
        if ("高分电影".equals(type)) {
            binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Grid spacing is 8 dp converted to pixels, with the column count matching the layout
            // manager's 3.
            binding.recycler.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(8), false));

            // The grid and list branches query the DAO the same way and differ only in adapter and
            // item layout.
            BaseRecylerAdapter<MovieEntity> movieAdapter01 = new MovieAdapter01(mContext, DatabaseManager.getInstance(mContext).getMovieDao().getMovies(50), R.layout.item_movie_03);
            binding.recycler.setAdapter(movieAdapter01);
            movieAdapter01.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<MovieEntity>() {
                @Override
                public void onItemClick(View view, int position, MovieEntity data) {
                    // The whole entity is passed on, so the detail screen needs no further lookup.
                    MoviesShowActivity.start(mContext, data);
                }
            });
        } else {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            binding.recycler.setLayoutManager(mLayoutManager);
            binding.recycler.addItemDecoration(new ItemDecorationPading(14));

            BaseRecylerAdapter<MovieEntity> movieAdapter02 = new MovieAdapter02(mContext, DatabaseManager.getInstance(mContext).getMovieDao().getMovies(50), R.layout.item_movie_02);
            binding.recycler.setAdapter(movieAdapter02);
            movieAdapter02.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<MovieEntity>() {
                @Override
                public void onItemClick(View view, int position, MovieEntity data) {
                    MoviesShowActivity.start(mContext, data);
                }
            });
        }
        // Runs after either branch, once the recycler has its layout manager, decoration and
        // adapter.
        BaseCoreManager.getInstance().attachToContainer(this, binding.container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the data-binding layout whose recycler and container views initView uses.
        setDataBindingLayout(R.layout.activity_movies_more);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }
}
