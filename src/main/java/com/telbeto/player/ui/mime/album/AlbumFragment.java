/*
 * Lists stored album entries of one type, chosen by the key passed to newInstance, in a vertical
 * RecyclerView. Each onResume reruns the album DAO query on an IO thread and swaps the results
 * into the list on the main thread. Tapping a "video" entry opens VideoPlayActivity with its path;
 * any other entry opens in a full-screen image viewer.
 */
package com.telbeto.player.ui.mime.album;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbeto.player.dao.DatabaseManager;
import com.telbeto.player.databinding.FraAlbumBinding;
import com.telbeto.player.entitys.AlbumEntity;
import com.telbeto.player.ui.adapter.AlbumAdapter;
import com.telbeto.player.ui.mime.play.VideoPlayActivity;
import com.flyjingfish.openimagelib.OpenImage;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vuiu.tumivtierb.flio.R;

public class AlbumFragment extends BaseFragment<FraAlbumBinding, BasePresenter> {

    /**
     * Read from the arguments in onSetLayoutId and used as the only filter of the DAO query.
     */
    private String mKey;
    private AlbumAdapter adapter;
    /**
     * Backing list for the adapter, cleared and refilled on every load.
     */
    private List<AlbumEntity> adaList;

    /**
     * The key goes into the fragment arguments under "key", and Android keeps those arguments when
     * it recreates the fragment.
     */
    public static AlbumFragment newInstance(String key) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindEvent() {
        //相册列表
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<AlbumEntity>() {
            @Override
            public void onItemClick(View itemView, int position, AlbumEntity data) {
                // Any type other than exactly "video" is shown as an image.
                if ("video".equals(data.getType())) {
                    //点击了视频，进入全屏播放
                    VideoPlayActivity.startActivity(mContext, data.getPath());
                } else {
                    //点击了图片
                    OpenImage.with(mContext).setNoneClickView().setImageUrl(data.getPath(), MediaType.IMAGE)
                            .show();
                }
            }
        });
    }

    @Override
    public void initView() {
        adaList = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false);
        binding.recycler.setLayoutManager(linearLayoutManager);
        // Adds 14 units of spacing between list items.
        binding.recycler.addItemDecoration(new ItemDecorationPading(14));
        adapter = new AlbumAdapter(mContext,adaList, R.layout.item_album);

        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets entries inserted by AlbumActivity appear once this page
        // is visible again.
        showList();
    }

    @Override
    public int onSetLayoutId() {
        // getArguments() is null unless the fragment was built through newInstance, and then this
        // line throws.
        mKey = getArguments().getString("key");

        return R.layout.fra_album;
    }

    public void showList() {
        Observable.create(new ObservableOnSubscribe<List<AlbumEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<AlbumEntity>> emitter) throws Exception {
                // The blocking database query runs on the IO scheduler, so it never runs on the UI
                // thread.
                List<AlbumEntity> list = DatabaseManager.getInstance(mContext).getAlbumDao().query(mKey);

                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AlbumEntity>>() {
                    @Override
                    public void accept(List<AlbumEntity> list) throws Exception {
                        // The new rows replace the old ones, and a repeated load never duplicates
                        // them; the adapter then receives the full list.
                        adaList.clear();
                        adaList.addAll(list);
                        adapter.addAllAndClear(adaList);
                    }
                });
    }
}
