/*
 * Drives the text-sticker panel: a horizontal strip of twelve color swatches, a text field and an
 * add button. While a sticker is held in the sticker field, picking a color or editing the text
 * updates it in place and reports it through onReplaceTextSticker. The add button instead sends
 * the typed text and the selected color to onAddTextSticker, then clears the field and hides the
 * keyboard.
 */
package com.norletec.projectionscreen.ui.mime.sticker;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norletec.projectionscreen.R;
import com.norletec.projectionscreen.databinding.LayoutImageEditTextStickerLayoutBinding;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.ArrayList;
import java.util.List;

public class TextStickerPresenter implements View.OnClickListener {

    private Context context;

    private LayoutImageEditTextStickerLayoutBinding binding;

    private StickerActionListener listener;

    /**
     * When null, color taps only move the selection and text edits do nothing.
     */
    private TextSticker sticker;

    private ColorAdapter colorAdapter;


    public TextStickerPresenter(Context context, LayoutImageEditTextStickerLayoutBinding binding, StickerActionListener listener) {
        this.context = context;
        this.binding = binding;
        this.listener = listener;
        initView();
    }

    private void initView() {
        // Palette order fixes the swatch positions, and the adapter's default index 0 makes the
        // first entry the initial color.
        List<Integer> colors = new ArrayList<>();
        colors.add(0xFF000000);
        colors.add(0xFFFFFFFF);
        colors.add(0xFFED3646);
        colors.add(0xFF0E67A7);
        colors.add(0xFF0EAA75);
        colors.add(0xFFFFCA46);
        colors.add(0xFFF6AA4D);
        colors.add(0xFF9D82D8);
        colors.add(0xFF6AD8CD);
        colors.add(0xFFF28787);
        colors.add(0xFFF2EC9B);
        colors.add(0xFFF26D90);

        binding.rvColor.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.rvColor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 10dp gap to the right of every swatch, including the last one.
                outRect.right = SizeUtils.dp2px(10f);
            }
        });
        colorAdapter = new ColorAdapter(context, colors, R.layout.layout_color_item_imgh);
        colorAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, Object obj) {
                // The selection is updated before the sticker check, so a later add uses this
                // color even when no sticker is held.
                colorAdapter.setSelectedIndex(pos);
                colorAdapter.notifyDataSetChanged();
                if (sticker != null) {
                    sticker.setTextColor(colorAdapter.getItem(pos));
                    if (listener != null) {
                        listener.onReplaceTextSticker(sticker);
                    }
                }
            }
        });
        binding.rvColor.setAdapter(colorAdapter);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (sticker != null) {
                    // Each keystroke copies the whole field text into the sticker and resizes it
                    // before the listener is notified.
                    sticker.setText(s.toString());
                    sticker.resizeText();
                    if (listener != null) {
                        listener.onReplaceTextSticker(sticker);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_add) {
            String text = binding.etContent.getText().toString();
            // Empty text shows a toast and stops here, so no empty sticker is added.
            if (TextUtils.isEmpty(text)) {
                ToastHelper.show("请输入文字");
                return;
            }
            if(listener!=null){
                // The color is looked up by the stored index; e.g. after a tap on the third swatch
                // the index is 2, and 0xFFED3646 is sent.
                listener.onAddTextSticker(text,colorAdapter.getItem(colorAdapter.getSelectedIndex()));
            }
            // Clearing the field fires onTextChanged with empty text, so a held sticker is also
            // set to empty text.
            binding.etContent.setText("");
            KeyboardUtils.hideSoftInput(binding.etContent);
        }
    }
}
