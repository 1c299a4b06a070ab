/*
 * Binds recorded-video entries to rows showing a thumbnail, the name, the time joined with the
 * size, and a formatted creation time. Taps on the delete icon go to a listener given at
 * construction. The listener receives the view, the position and the item, so the caller decides
 * what deleting does; the adapter itself removes nothing from its list.
 */
package com.telbeto.player.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.brarefen.common.baseUi.baseAdapter.BaseOnClickListener;
import com.fensavo.edit02.entitys.VbvRecordVideoEntity;
import com.fensavo.edit02.utils.VTBTimeUtils;

import java.util.List;

import vuiu.tumivtierb.flio.R;

public class RecordVideoAdapter extends BaseRecylerAdapter<VbvRecordVideoEntity> {

    private BaseOnClickListener onClick;
    private Context context;

    public RecordVideoAdapter(Context context, List<VbvRecordVideoEntity> dataList, int resId, BaseOnClickListener onClick) {
        super(context, dataList, resId);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // These options use centerCrop, a placeholder and an error image with no rounding, and
        // they are the ones actually passed to the load.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_base_error).error(R.drawable.ic_base_error).priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context,R.id.iv_image,mDatas.get(position).getPath(),options);

        holder.setText(R.id.tv_name,mDatas.get(position).getName());
        // Time and size are joined by two spaces; for example, "01:05" and "2MB" give "01:05
        // 2MB".
        holder.setText(R.id.tv_time_02,mDatas.get(position).getTime()+"  "+mDatas.get(position).getSize());
        // The creation time is formatted through VTBTimeUtils before display.
        holder.setText(R.id.tv_time, VTBTimeUtils.formatDateTime(mDatas.get(position).getCreateTime()));

        // A new listener is set on every bind, replacing whatever listener the recycled row held
        // for its earlier position.
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener the delete icon does nothing.
                if (onClick!=null){
                    // Uses the position captured when the row was bound and reads the item from
                    // mDatas when the click happens.
                    onClick.baseOnClick(view,position,mDatas.get(position));
                }
            }
        });
    }
}
