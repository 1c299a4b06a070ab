/*
 * Generic RecyclerView adapter whose rows all inflate the same layoutId into a
 * MyRecylerViewHolder; subclasses fill each row in convert. mDatas is the backing list.
 * getItemCount, getItem and the row click read it, and addAllAndClear replaces its contents in
 * place and redraws every row. One optional OnItemClickListener receives the clicked row's view,
 * position and item.
 */
package com.brarefen.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one row layout; subclasses fill a row in convert.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecylerAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        // A null list becomes an empty one, so size and get never meet null; a non-null list is
        // kept by reference, so changes the caller makes to it change the rows.
        this.mDatas = datas == null ? new ArrayList<>() : datas;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public MyRecylerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyRecylerViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyRecylerViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not captured at bind time, because rows can move
            // after binding; NO_POSITION means the row is leaving, and the click is dropped.
            int index = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && index != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, index, mDatas.get(index));
            }
        });
        // convert runs after the row click is set, so a subclass may replace it there.
        convert(holder, position);
    }

    public abstract void convert(MyRecylerViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public void setOnItemClickLitener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Replaces the rows with the given list; the list is copied first, so the adapter's own list
     * may be handed in.
     */
    public void addAllAndClear(List<T> list) {
        // A null list clears all rows.
        List<T> rows = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mDatas.clear();
        mDatas.addAll(rows);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }
}
