/*
 * Shows each history entry as a row: the stored type key becomes a localized label, the saved path
 * is cut to its file name, and the stored time is formatted by VTBTimeUtils.
 */
package com.brinelin.projectionscreen03.ui.adapter;

import android.content.Context;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.brinelin.projectionscreen03.entitys.FormatHistoryEntity;
import com.fensavo.edit02.utils.VTBTimeUtils;

import java.io.File;
import java.util.List;

import vuiu.tumivtierb.flio.R;

/**
 * Rows of the conversion history: kind of file, file name and the time of the conversion.
 */
public class FormatHistoryAdapter extends BaseRecylerAdapter<FormatHistoryEntity> {

    public FormatHistoryAdapter(Context context, List<FormatHistoryEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        FormatHistoryEntity item = mDatas.get(position);
        int type;
        // Any type other than "image" or "audio", null included, is shown as video. Calling equals
        // on the literal keeps a null type from throwing.
        if ("image".equals(item.getType())) {
            type = R.string.vba_format_type_image;
        } else if ("audio".equals(item.getType())) {
            type = R.string.vba_format_type_audio;
        } else {
            type = R.string.vba_format_type_video;
        }
        holder.setText(R.id.tv_type, mContext.getString(type));
        // Only the last path segment is shown, e.g. "/sdcard/out/a.mp4" shows as "a.mp4".
        holder.setText(R.id.tv_name, new File(item.getPath()).getName());
        holder.setText(R.id.tv_time, VTBTimeUtils.formatDateTime(item.getTime()));
    }
}
