/*
 * Adapts audio items for a picker list, writing each item's title and duration into its row and
 * colouring one row as selected. The selected position is kept only in se. setSe stores it, and a
 * row's colour changes the next time convert runs for that row.
 */
package com.brinelin.projectionscreen03.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.brarefen.common.entitys.AudioItemBaseEntity;

import java.util.List;

import vuiu.tumivtierb.flio.R;

/**
 * Rows of the audio picker: title and duration; the chosen row (setSe) is highlighted.
 */
public class AudioListAdapder extends BaseRecylerAdapter<AudioItemBaseEntity> {
    /**
     * -1 matches no position, so no row is highlighted at first.
     */
    private int se = -1;

    public AudioListAdapder(Context context, List<AudioItemBaseEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setSe(int se) {
        this.se = se;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        AudioItemBaseEntity item = mDatas.get(position);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_duration, item.getDuration());
        // Both colours are set so that a recycled row which was highlighted turns white again.
        holder.getHolderView().setBackgroundColor(ContextCompat.getColor(mContext,
                position == se ? R.color.vba_format_item_selected : R.color.colorWhiteFFF));
    }
}
