/*
 * Shows media files in three row layouts chosen by each FileEntity's view type, with two selection
 * schemes. One highlighted row is tracked by selectIndex and shown through layoutSelect. A
 * multi-select mode, switched by setSelect, shows check icons and toggles each entity's own
 * selected flag, which getSelectedData later gathers. Row taps outside that mode, and the video
 * row's more button, report through the base adapter's onItemClickListener.
 */
package com.norletec.projectionscreen.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.norletec.projectionscreen.R;
import com.norletec.projectionscreen.databinding.VbpsItemMediaAudioBinding;
import com.norletec.projectionscreen.databinding.VbpsItemMediaVideoBinding;
import com.norletec.projectionscreen.databinding.VbpsItemMedialBinding;
import com.norletec.projectionscreen.entitys.FileEntity;

import java.util.ArrayList;
import java.util.List;

public class FileRecycleAdapter extends BaseRecyclerAdapter<FileEntity> {
    /**
     * View-type codes matched against FileEntity.getViewType(); they are public and not final, so
     * layout choice and binding use whatever values they hold at that moment.
     */
    public static int VIEWTYPE_PICTURE = 0;
    public static int VIEWTYPE_VIDEO = 1;

    public static int VIEWTYPE_AUDIO = 2;
    /**
     * Position of the highlighted row, or -1 for none; setSelect resets it to -1.
     */
    public int selectIndex = -1;
    /**
     * True while multi-select mode is on; it decides whether check icons show and what a row tap
     * does.
     */
    public boolean isSelect = false;

    public FileRecycleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Keeps items whose flag is set, in list order, whether or not multi-select is on; a null list
     * yields an empty list, never null.
     */
    public List<FileEntity> getSelectedData() {
        List<FileEntity> datas = new ArrayList<>();
        if (getAllDatas() != null) {
            for (FileEntity entity : getAllDatas()) {
                if (entity.isSelected()) {
                    datas.add(entity);
                }
            }
        }
        return datas;
    }

    /**
     * Entering the mode clears every flag so a new round starts empty; leaving it keeps the flags,
     * so getSelectedData still returns the last choices. The full rebind shows or hides every
     * check icon.
     */
    public void setSelect(boolean isSelect) {
        selectIndex = -1;
        this.isSelect = isSelect;
        if (isSelect && getAllDatas() != null) {
            for (FileEntity entity : getAllDatas()) {
                entity.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Rebinds the old row to drop its highlight, then the new one to show it; moving from 2 to 5
     * refreshes rows 2 and 5 only.
     */
    public void setSelectIndex(int selectIndex) {
        notifyItemChanged(this.selectIndex);
        this.selectIndex = selectIndex;
        notifyItemChanged(this.selectIndex);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // VIDEO and AUDIO get their own layouts; every other code, PICTURE included, falls back to
        // the media layout.
        if (viewType == VIEWTYPE_VIDEO) {
            return new VideoViewholder(VbpsItemMediaVideoBinding.inflate(mLayoutInflater, parent, false));
        }
        else if (viewType == VIEWTYPE_AUDIO) {
        return new AudioViewholder(VbpsItemMediaAudioBinding.inflate(mLayoutInflater, parent, false));
        }
        else {
            return new MediaViewholder(VbpsItemMedialBinding.inflate(mLayoutInflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof MediaViewholder) {
            MediaViewholder mediaHolder = (MediaViewholder) holder;
            // Holders are recycled, so visibility is set both ways instead of only when
            // highlighted.
            if (selectIndex == position) {
                mediaHolder.getViewDataBinding().layoutSelect.setVisibility(View.VISIBLE);
            } else {
                mediaHolder.getViewDataBinding().layoutSelect.setVisibility(View.GONE);
            }
            mediaHolder.getViewDataBinding().setFileEntity(getItem(position));
            if (getItemViewType(position) == VIEWTYPE_PICTURE) {
                mediaHolder.getViewDataBinding().ivMedia.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(holder.itemView.getContext()).load(getItem(position).getFile()).into(mediaHolder.getViewDataBinding().ivMedia);
            } else if (getItemViewType(position) == VIEWTYPE_VIDEO) {
                mediaHolder.getViewDataBinding().ivMedia.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(holder.itemView.getContext()).load(getItem(position).getFile()).into(mediaHolder.getViewDataBinding().ivMedia);
            } else if(getItemViewType(position) == VIEWTYPE_AUDIO){
                mediaHolder.getViewDataBinding().tvFileName.setText(FileUtils.getFileName(getItem(position).file));
                // Audio has no thumbnail, so a fixed icon is centred rather than stretched.
                mediaHolder.getViewDataBinding().ivMedia.setScaleType(ImageView.ScaleType.CENTER);
                mediaHolder.getViewDataBinding().ivMedia.setImageResource(R.mipmap.vbps_local_audio);
            }

            // Icon state comes from the entity flag, so it survives recycling; taps below update
            // the icon directly without a rebind.
            mediaHolder.getViewDataBinding().ivSelect.setVisibility(isSelect ? View.VISIBLE : View.GONE);
            mediaHolder.getViewDataBinding().ivSelect.setImageResource(getItem(position).isSelected() ? R.mipmap.vbps_icon_selected : R.mipmap.vbps_icon_select_none);
            mediaHolder.getViewDataBinding().ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getItem(position).setSelected(!getItem(position).isSelected());
                    mediaHolder.getViewDataBinding().ivSelect.setImageResource(getItem(position).isSelected() ? R.mipmap.vbps_icon_selected : R.mipmap.vbps_icon_select_none);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In multi-select mode a tap only toggles the flag and never reaches the
                    // listener; otherwise it reports the holder's current adapter position and is
                    // dropped when the holder is detached.
                    if (isSelect) {
                        getItem(position).setSelected(!getItem(position).isSelected());
                        mediaHolder.getViewDataBinding().ivSelect.setImageResource(getItem(position).isSelected() ? R.mipmap.vbps_icon_selected : R.mipmap.vbps_icon_select_none);
                    } else {
                        if (onItemClickListener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            onItemClickListener.onItemClick(v, holder.getBindingAdapterPosition(), getItem(holder.getBindingAdapterPosition()));
                        }
                    }
                }
            });
        } else if (holder instanceof VideoViewholder) {
            VideoViewholder viewholder = (VideoViewholder) holder;
            if (selectIndex == position) {
                viewholder.getViewDataBinding().layoutSelect.setVisibility(View.VISIBLE);
            } else {
                viewholder.getViewDataBinding().layoutSelect.setVisibility(View.GONE);
            }
            Glide.with(holder.itemView.getContext()).load(getItem(position).getFile()).into(viewholder.getViewDataBinding().ivMedia);
            viewholder.getViewDataBinding().tvFileName.setText(FileUtils.getFileName(getItem(position).file));
            // createTime holds seconds as text and is scaled to milliseconds, so "120" becomes
            // 120000 ms before formatting; an empty or null value leaves the field unchanged, and
            // non-numeric text makes parseLong throw NumberFormatException.
            if (!TextUtils.isEmpty(getItem(position).createTime)) {
                viewholder.getViewDataBinding().tvMediaTime.setText(TimeUtils.millis2String(Long.parseLong(getItem(position).createTime) * 1000L));
            }
            viewholder.getViewDataBinding().ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Passes the more button as the view and the item at the position captured
                        // during this bind.
                        onItemClickListener.onItemClick(viewholder.getViewDataBinding().ivMore, position, mDatas.get(position));
                    }
                }
            });
        } else if (holder instanceof AudioViewholder) {
            AudioViewholder viewholder = (AudioViewholder) holder;
            // Audio rows show no highlight or check icon; they only bind the entity, file name and
            // time.
            viewholder.getViewDataBinding().setFileEntity(getItem(position));
            viewholder.getViewDataBinding().tvFileName.setText(FileUtils.getFileName(getItem(position).file));
            if (!TextUtils.isEmpty(getItem(position).createTime)) {
                viewholder.getViewDataBinding().tvMediaTime.setText(TimeUtils.millis2String(Long.parseLong(getItem(position).createTime) * 1000L));
            }
        }

    }

    class MediaViewholder extends BaseViewHolder<VbpsItemMedialBinding> {

        public MediaViewholder(VbpsItemMedialBinding binding) {
            super(binding);

        }
    }

    class VideoViewholder extends BaseViewHolder<VbpsItemMediaVideoBinding> {

        public VideoViewholder(VbpsItemMediaVideoBinding binding) {
            super(binding);
        }
    }

    class AudioViewholder extends BaseViewHolder<VbpsItemMediaAudioBinding> {

        public AudioViewholder(VbpsItemMediaAudioBinding binding) {
            super(binding);
        }
    }

}
