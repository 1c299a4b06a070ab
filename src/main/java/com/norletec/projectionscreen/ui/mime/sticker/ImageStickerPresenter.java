/*
 * Fills the sticker panel's RecyclerView with a five-column grid of ten sticker drawables. The
 * constructor wires everything at once, so the binding must already be inflated. A tap marks that
 * cell selected, rebinds the whole grid and hands the tapped drawable's resource id to the
 * listener.
 */
package com.norletec.projectionscreen.ui.mime.sticker;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.norletec.projectionscreen.R;
import com.norletec.projectionscreen.databinding.LayoutImageEditStickerLayoutBinding;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.widget.view.GridSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ImageStickerPresenter {

    private Context context;

    private LayoutImageEditStickerLayoutBinding binding;

    private StickerActionListener listener;

    public ImageStickerPresenter(Context context, LayoutImageEditStickerLayoutBinding binding, StickerActionListener listener) {
        this.context = context;
        this.binding = binding;
        this.listener = listener;
        initView();
    }

    /**
     * Builds a fresh list on each call. The list order fixes each sticker's grid position, and the
     * clicked position indexes straight into it.
     */
    public static List<Integer> getStickerResIds() {
        List<Integer> stickerResIds = new ArrayList<>();
        stickerResIds.add(R.mipmap.vbp_ic_head_st1);
        stickerResIds.add(R.mipmap.vbp_ic_head_st2);
        stickerResIds.add(R.mipmap.vbp_ic_head_st3);
        stickerResIds.add(R.mipmap.vbp_ic_head_st4);
        stickerResIds.add(R.mipmap.vbp_ic_head_st5);
        stickerResIds.add(R.mipmap.vbp_ic_head_st6);
        stickerResIds.add(R.mipmap.vbp_ic_head_st7);
        stickerResIds.add(R.mipmap.vbp_ic_head_st8);
        stickerResIds.add(R.mipmap.vbp_ic_head_st9);
        stickerResIds.add(R.mipmap.vbp_ic_head_st10);
        return stickerResIds;
    }

    private void initView() {
        binding.rv.setLayoutManager(new GridLayoutManager(context, 5));
        // The span count given here must match the GridLayoutManager's 5 columns, and the 14dp
        // spacing is converted to pixels.
        binding.rv.addItemDecoration(new GridSpacesItemDecoration(5, SizeUtils.dp2px(14), false));
        StickerAdapter adapter = new StickerAdapter(context, getStickerResIds(), R.layout.vbp_item_image_stickers);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, Object obj) {
                // notifyDataSetChanged rebinds every cell, so the previously selected cell is
                // redrawn too, not only the tapped one.
                adapter.setSelectedIndex(pos);
                adapter.notifyDataSetChanged();
                // With no listener, a tap still updates the selection but adds nothing.
                if(listener!=null){
                    listener.onAddBitmapSticker(adapter.getItem(pos));
                }
            }
        });
        binding.rv.setAdapter(adapter);
    }

}
