/*
 * Lets the user pick one local audio file from the device's media store and returns it to the
 * calling screen as an activity result. initView reads the duration limits from the intent,
 * creates the shared list and its adapter, then calls showList, which scans MediaStore on an IO
 * thread, keeps supported files within the limits that still exist on disk, sorts them newest
 * first and hands them to the adapter on the main thread. Tapping a row stores its path in
 * filePath through setPath; the confirm button passes that path to start, which builds a new
 * AudioItemBaseEntity and finishes with RESULT_OK and the "audio" extra.
 */
package com.brinelin.projectionscreen03.ui.mime.format;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.brinelin.projectionscreen03.databinding.VbaActivityAudioListBinding;
import com.brinelin.projectionscreen03.ui.adapter.AudioListAdapder;
import com.brarefen.basecore.CoreManager;
import com.brarefen.common.utils.MediaUtils;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.entitys.AudioItemBaseEntity;
import com.brarefen.common.widget.view.GridSpacesItemDecoration;
import com.fensavo.edit02.utils.VTBVvbStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import vuiu.tumivtierb.flio.R;

public class AudioListActivity extends WrapperBaseActivity<VbaActivityAudioListBinding, BaseViewModel> {
    /**
     * The same list instance is handed to the adapter in initView and later filled by showList's
     * subscriber, so both read one collection.
     */
    private List<AudioItemBaseEntity> list;
    private AudioListAdapder adapter;
    private String filePath;
    /**
     * Both limits are in milliseconds, matching the MediaStore DURATION column: 2 seconds and 1
     * hour by default, overwritten in initView from the intent extras.
     */
    private long minTime = 2000, maxTime = 3600 * 1000;
    private String type;

    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<AudioItemBaseEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AudioItemBaseEntity>> emitter) throws Exception {
                // This local list shadows the field; it is built off the main thread and only
                // merged into the field on the main thread.
                List<AudioItemBaseEntity> list = new ArrayList<>();
                // Rows come sorted by TITLE_KEY, but that order is discarded by the sort by
                // last-modified time further down. The cursor is closed when the scan ends or throws.
                try (Cursor cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE_KEY)) {
                    // 判断游标是否为空
                    if (cursor != null && cursor.getCount() > 0) {
                        // 遍历游标
                        if (cursor.moveToFirst()) {
                            for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                                // "0" marks an unsupported extension. The checks are
                                // case-sensitive, so "song.MP3" is skipped, and a null DATA value
                                // throws here, which ends the scan but still emits the items
                                // already collected.
                                String type = "0";
                                if (path.endsWith(".mp3")) {
                                    type = "mp3";
                                } else if (path.endsWith(".wav")) {
                                    type = "wav";
                                } else if (path.endsWith(".m4a")) {
                                    type = "m4a";
                                } else if (path.endsWith(".ogg")) {
                                    type = "ogg";
                                } else if (path.endsWith(".aac")) {
                                    type = "aac";
                                }
                                // Some rows report a zero duration, so the length is read from the
                                // file itself before the range check.
                                if (duration == 0) {
                                    duration = MediaUtils.getAudioDuration(path);
                                }
                                if (!type.equals("0")) {
                                    // Both bounds are inclusive: with the defaults a 1999 ms clip
                                    // is dropped, a 2000 ms clip is kept, and 3600000 ms is kept
                                    // while 3600001 ms is dropped.
                                    if (duration >= minTime && duration <= maxTime) {
                                        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                                        String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                                        long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                                        File file = new File(path);
                                        String fileName = file.getName();
                                        AudioItemBaseEntity bean = new AudioItemBaseEntity();
                                        bean.setLastModified(file.lastModified());
                                        bean.setId(id);
                                        bean.setUrl(path);
                                        // The shown title comes from the file name, not from the
                                        // TITLE column.
                                        bean.setTitle(MediaUtils.toUtf8(fileName));
                                        bean.setDuration(MediaUtils.formatDuration(duration));
                                        if (artist == null) {
                                            bean.setArtist("");
                                        } else {
                                            bean.setArtist(MediaUtils.toUtf8(artist));
                                        }
                                        bean.setSize(size);
                                        bean.setType(type);
                                        // Rows whose file has been deleted or is not a regular
                                        // file are left out, so every listed entry points at a
                                        // real file.
                                        if (file.exists() && file.isFile()) {
                                            list.add(bean);
                                        }
                                    }
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    // The exception is only logged, so sorting and onNext still run and the user
                    // sees whatever was collected before the failure.
                    e.printStackTrace();
                }

                // Newest first by file modification time. Explicit comparisons are used because
                // subtracting two long timestamps could not be returned as an int without
                // overflow.
                Collections.sort(list, new Comparator<AudioItemBaseEntity>() {
                    @Override
                    public int compare(AudioItemBaseEntity o1, AudioItemBaseEntity o2) {
                        if (o1.getLastModified() > o2.getLastModified()) {
                            return -1;
                        } else if (o1.getLastModified() == o2.getLastModified()) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                });
                // A single onNext carries the whole result; the subscriber acts only on that
                // value.
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AudioItemBaseEntity>>() {
                    @Override
                    public void accept(List<AudioItemBaseEntity> mp3Infos) throws Exception {
                        hideLoadingDialog();
                        // Appending to the field list and then passing it to addAllAndClear keeps
                        // the adapter and the field in step.
                        list.addAll(mp3Infos);
                        adapter.addAllAndClear(list);
                        // INVISIBLE hides the warning but keeps its layout space, so the screen
                        // does not shift when results arrive.
                        if (list.size() == 0) {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvWarn.setVisibility(View.INVISIBLE);
                        }
                    }
                }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On error only the loading dialog is dismissed; the list and the warning
                        // stay as they were.
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_audio_list);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The adapter is created in initView, so initView must run before bindEvent or this line
        // throws a NullPointerException.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<AudioItemBaseEntity>() {
            @Override
            public void onItemClick(View view, int position, AudioItemBaseEntity audioItemEntity) {
                setPath(audioItemEntity.getUrl());
                adapter.setSe(position);
                // notifyDataSetChanged rebinds every row, so both the old and the new selection
                // are redrawn.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        // The extras are ints in milliseconds; a caller that omits them gets the same defaults as
        // the field initializers.
        minTime = getIntent().getIntExtra("mintime", 2000);
        maxTime = getIntent().getIntExtra("maxtime", 3600 * 1000);
        type = getIntent().getStringExtra("type");
        initToolBar("选择音频");
        setToolBarBg(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.vbps_ic_back_02);

        list = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(llm);
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(1, SizeUtils.dp2px(10), false));
        adapter = new AudioListAdapder(mContext, list, R.layout.vba_item_audio2);
        binding.recycler.setAdapter(adapter);
        // showList is called only after the adapter exists, because its subscriber writes into the
        // adapter.
        showList();
        CoreManager.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_confirm) {
            // filePath stays empty until a row is tapped, so confirming with no selection only
            // shows a toast.
            if (StringUtils.isEmpty(filePath)) {
                ToastHelper.show("请先选择音频文件");
            } else {
                start(filePath);
            }
        }
    }

    public void setPath(String path) {
        filePath = path;
    }

    /**
     * Builds a new entity rather than reusing the tapped row: only lastModified, url, title,
     * duration and type are set, and the duration is measured again from the file. Unlike the list
     * scan, ".flac" is mapped here as well.
     */
    public void start(String path) {
        File f = new File(path);
        AudioItemBaseEntity bean = new AudioItemBaseEntity();
        bean.setLastModified(f.lastModified());
        bean.setUrl(path);
        bean.setTitle(f.getName());
        bean.setDuration(MediaUtils.formatDuration(VTBVvbStringUtils.getLocalVideoDuration(path)));
        String type = "0";
        if (path.endsWith(".mp3")) {
            type = "mp3";
        } else if (path.endsWith(".wav")) {
            type = "wav";
        } else if (path.endsWith(".m4a")) {
            type = "m4a";
        } else if (path.endsWith(".ogg")) {
            type = "ogg";
        } else if (path.endsWith(".aac")) {
            type = "aac";
        } else if (path.endsWith(".flac")) {
            type = "flac";
        }
        bean.setType(type);
        Intent intent = new Intent();
        // The entity travels under the "audio" key, which the caller reads from the returned
        // Intent.
        intent.putExtra("audio", bean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
