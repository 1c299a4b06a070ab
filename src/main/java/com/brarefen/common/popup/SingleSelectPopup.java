/*
 * Shows a full-width popup at the bottom of the screen with a vertical list of choices, one of
 * which is marked as selected. The constructor builds the views and the adapter once. Each show
 * call then refills the adapter, stores the caller's listener, dims the activity window to half
 * alpha and opens the popup. Tapping an item closes the popup before the click is passed on. The
 * dismiss listener always sets the window back to full alpha, so every dimming is undone however
 * the popup closes.
 */
package com.brarefen.common.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.R;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.baseUi.baseAdapter.ItemClickListener;
import com.brarefen.common.baseUi.baseAdapter.SingleSelectedAdapter;
import com.brarefen.common.entitys.SingleSelectedEntity;
import com.brarefen.common.widget.view.ItemDecorationPading;

import java.util.List;

public class SingleSelectPopup extends PopupWindow {

    private Activity activity;
    private View contentView;
    private SingleSelectedAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Set again by every show call and may be null, in which case tapping an item only closes the
     * popup.
     */
    private ItemClickListener itemClickListener;
    public SingleSelectPopup(Activity context) {
        super(context);
        this.activity=context;
        initView(context);
    }

    protected void initView(Activity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_single_selected, null);
        recyclerView = contentView.findViewById(R.id.recycler_corlor);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(activity);
        layoutmanager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.addItemDecoration(new ItemDecorationPading(10));
        // The adapter starts with no data; items arrive only through show.
        adapter = new SingleSelectedAdapter(activity, null, R.layout.item_single_selected);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutmanager);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<SingleSelectedEntity>() {
            @Override
            public void onItemClick(View v, int position, SingleSelectedEntity entity) {
                // The popup closes before the caller's listener is told which item was tapped.
                dismiss();
                if (itemClickListener!=null) {
                    itemClickListener.onItemClick(v, position, entity);
                }
            }
        });
        setContentView(contentView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);

        this.setTouchable(true);
        // Registered once here, so every dismissal restores the alpha that show lowered.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity,1.0f);
            }
        });
    }
    /**
     * Writes mAlpha into the given activity's window attributes: show passes 0.5 to dim the window
     * and the dismiss listener passes 1.0 to restore it. FLAG_DIM_BEHIND is added on every call
     * and is never cleared here.
     */
    public void setWindowAlpha(Activity mContext, float mAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha=mAlpha;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * The given list replaces whatever the adapter held before, and entity marks the selected row.
     * The transparent background drawable is set before the popup opens.
     */
    public void show(View view, List<SingleSelectedEntity> tabChild, SingleSelectedEntity entity, ItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
        adapter.addAllAndClear(tabChild);
        adapter.setSelected(entity);
        adapter.notifyDataSetChanged();
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWindowAlpha(activity, 0.5f);
        // The view only supplies the window to attach to; placement comes from Gravity.BOTTOM with
        // zero offsets.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);//设置layout在PopupWindow中显示的位置
    }
}
