/*
 * Binds a list of ARGB color ints to ColorView cells and draws the cell at selectedIndex as
 * checked. setSelectedIndex only stores the index, so callers must call notifyDataSetChanged
 * afterwards for the ring to move.
 */
package com.norletec.projectionscreen.ui.mime.sticker;

import android.content.Context;

import com.norletec.projectionscreen.R;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

public class ColorAdapter extends BaseRecylerAdapter<Integer> {

    /**
     * Defaults to 0, so the first color shows as checked before any tap.
     */
    private int selectedIndex = 0;

    public ColorAdapter(Context context, List<Integer> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ColorView colorView = holder.getView(R.id.color_view);
        colorView.updateColor(mDatas.get(position), position == selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
