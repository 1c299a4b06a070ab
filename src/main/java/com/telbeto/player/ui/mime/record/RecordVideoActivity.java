/*
 * Lists the video records held by RecordVideoDao and lets each one be deleted. The list field is
 * shared: the adapter shows it, onResume refills it from the dao, and the delete callback removes
 * an entry from both the database and the list. After each change showWarn shows the empty notice
 * only when nothing is left. onResume uses the dao and adapter that initView creates.
 */
package com.telbeto.player.ui.mime.record;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.fensavo.edit02.dao.RecordVideoDao;
import com.fensavo.edit02.entitys.VbvRecordVideoEntity;
import com.telbeto.player.databinding.VbvActivityVideoRecordBinding;
import com.telbeto.player.ui.adapter.RecordVideoAdapter;

import java.util.ArrayList;
import java.util.List;

import vuiu.tumivtierb.flio.R;

/**
 * The videos the editors made: name, duration and size, and date; the delete icon removes the
 * record.
 */
public class RecordVideoActivity extends WrapperBaseActivity<VbvActivityVideoRecordBinding, BasePresenter> {

    /**
     * The same list object goes to the adapter, and showWarn reads it to decide the empty notice.
     */
    private final List<VbvRecordVideoEntity> list = new ArrayList<>();
    private RecordVideoAdapter adapter;
    private RecordVideoDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_video_record);

        // statusBarDarkFont(false) asks ImmersionBar for light status-bar icons.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbv_record_title));
        dao = new RecordVideoDao(mContext);

        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecordVideoAdapter(mContext, list, R.layout.vbv_item_video_record, (view, position, item) -> {
            // Only the record goes; the video file stays where it is.
            dao.delete(((VbvRecordVideoEntity) item).getId());
            list.remove(item);
            adapter.notifyDataSetChanged();
            showWarn();
        });
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each return, so a video made meanwhile is listed.
        adapter.addAllAndClear(dao.queryAll());
        showWarn();
    }

    private void showWarn() {
        // Shown when no record remains, for example after the last row is deleted, and hidden
        // while at least one exists.
        binding.tvWarn.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickCallback(View v) {

    }
}
