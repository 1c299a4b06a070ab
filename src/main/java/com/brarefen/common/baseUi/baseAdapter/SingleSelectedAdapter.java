/*
 * Adapter for single-choice lists. convert writes each entity's name into tv_name and colours it
 * colorYellowFFD when its key equals the selected entity's key, and black otherwise.
 */
package com.brarefen.common.baseUi.baseAdapter;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.brarefen.common.R;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.brarefen.common.entitys.SingleSelectedEntity;

import java.util.List;

/**
 * Rows of the single-choice popup; the selected row's name is highlighted.
 */
public class SingleSelectedAdapter extends BaseRecylerAdapter<SingleSelectedEntity> {

    private SingleSelectedEntity selected;

    public SingleSelectedAdapter(Activity context, List<SingleSelectedEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * This only stores the choice; rows already drawn keep their colour until the caller notifies
     * the adapter.
     */
    public void setSelected(SingleSelectedEntity selected) {
        this.selected = selected;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        SingleSelectedEntity entity = mDatas.get(position);
        holder.setText(R.id.tv_name, entity.getName());
        // Rows match by key, not by identity, so an entity with an equal key from another list
        // still marks the row; with no selection every row is black.
        boolean isSelected = selected != null && entity.getKey().equals(selected.getKey());
        holder.getTextView(R.id.tv_name).setTextColor(isSelected
                ? ContextCompat.getColor(mContext, R.color.colorYellowFFD) : Color.BLACK);
    }
}
