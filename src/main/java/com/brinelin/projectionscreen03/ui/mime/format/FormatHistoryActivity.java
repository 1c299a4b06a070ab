/*
 * Lists the saved conversion records from the local database and lets the user open one or delete
 * them all. initView loads every record once into list and gives that same list to the adapter,
 * showing a warning when it is empty or null; bindEvent opens a tapped record by its type, images
 * in an OpenImage viewer and audio or video in VideoPlayActivity. The right title image deletes
 * all records after the user confirms.
 */
package com.brinelin.projectionscreen03.ui.mime.format;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brinelin.projectionscreen03.dao.DatabaseManager;
import com.brinelin.projectionscreen03.databinding.ActivityFormatHistoryBinding;
import com.brinelin.projectionscreen03.entitys.FormatHistoryEntity;
import com.brinelin.projectionscreen03.ui.adapter.FormatHistoryAdapter;
import com.flyjingfish.openimagelib.OpenImage;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogCallbacks;
import com.brarefen.common.widget.view.ItemDecorationPading;
import com.telbeto.player.ui.mime.play.VideoPlayActivity;

import java.util.List;

import vuiu.tumivtierb.flio.R;

public class FormatHistoryActivity extends WrapperBaseActivity<ActivityFormatHistoryBinding, BaseViewModel> {
    private List<FormatHistoryEntity> list;
    private FormatHistoryAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_format_history);
    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        // The adapter is created in initView, so initView must run before bindEvent.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<FormatHistoryEntity>() {
            @Override
            public void onItemClick(View view, int position, FormatHistoryEntity entity) {
                // Calling equals on the literal handles a null type; records of any other type are
                // ignored on tap.
                if ("image".equals(entity.getType())) {
                    OpenImage.with(mContext).setNoneClickView().setImageUrl(entity.getPath(), MediaType.IMAGE).show();
                } else if ("audio".equals(entity.getType())) {
                    VideoPlayActivity.startActivity(mContext, entity.getPath());
                } else if ("video".equals(entity.getType())) {
                    VideoPlayActivity.startActivity(mContext, entity.getPath());
                }
            }
        });
    }

    @Override
    public void initView() {
        initToolBar("转换记录");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbps_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.ic_30);
        // Records are read once here; entries saved later appear only after the screen is created
        // again.
        list = DatabaseManager.getInstance(mContext).getFormatHistoryDao().getAll();
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(4));
        adapter = new FormatHistoryAdapter(mContext, list, R.layout.item_format_history);
        binding.recycler.setAdapter(adapter);
        // getAll may give back null or an empty list, and both show the warning.
        if (list == null || list.size() == 0) {
            binding.tvWarn.setVisibility(View.VISIBLE);
        } else {
            binding.tvWarn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_title_right) {
            // With no records the delete button does nothing, not even showing the dialog.
            if (list != null && list.size() != 0) {
                ConfirmDialog.show(mContext, "", "点击确定清除所有记录", new DialogCallbacks.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        // The records are deleted before list is cleared; clearing first would
                        // pass an empty list to delete and leave the records in the database.
                        DatabaseManager.getInstance(mContext).getFormatHistoryDao().delete(list);
                        list.clear();
                        adapter.addAllAndClear(list);
                        binding.tvWarn.setVisibility(View.VISIBLE);
                        ToastHelper.show("清除成功");
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        }
    }
}
