package com.norletec.projectionscreen.ui.mime.sticker;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.norletec.projectionscreen.R;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * Grid of sticker drawables (resource ids); the selected one is shown on a lighter background.
 */
public class StickerAdapter extends BaseRecylerAdapter<Integer> {

    /**
     * -1 matches no position, so no cell is highlighted until an index is set.
     */
    private int selectedIndex = -1;

    public StickerAdapter(Context context, List<Integer> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ImageView imageView = holder.getImageView(R.id.iv_sticker);
        imageView.setImageResource(mDatas.get(position));
        // 0x33FFFFFF is white at alpha 0x33 (51 of 255, about 20%). Every other cell is reset to
        // transparent, so a recycled holder keeps no stale highlight.
        imageView.setBackgroundColor(position == selectedIndex ? 0x33FFFFFF : Color.TRANSPARENT);
    }

    /**
     * Only stores the index; the caller refreshes the list.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
