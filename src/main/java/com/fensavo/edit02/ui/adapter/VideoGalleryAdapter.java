/*
 * Shows a list of video file paths as thumbnails, each with its duration in whole seconds, and
 * lets the user select one or remove one. The list and the current selection both live in
 * MutableLiveData objects passed in by the caller. The adapter observes each and redraws every row
 * on any change, so taps only write to the LiveData and the redraw follows from the observers. The
 * selected path gets a yellow border and a visible close icon.
 */
package com.fensavo.edit02.ui.adapter;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.fensavo.edit02.R;

import java.io.IOException;
import java.util.List;

public class VideoGalleryAdapter extends BaseRecylerAdapter<String> {

    private MutableLiveData<String> selectedFilePath = new MutableLiveData<>();

    private Context context;

    private final MutableLiveData<List<String>> mutableList;

    /**
     * The context is cast to LifecycleOwner for both observers, so it must be one, such as an
     * activity, or the cast throws. Both observers are tied to that lifecycle. The first rows come
     * from the list's current value.
     */
    public VideoGalleryAdapter(Context context, MutableLiveData<List<String>> mutableList, MutableLiveData<String> selectedFilePath, int layoutId) {
        super(context, mutableList.getValue(), layoutId);
        this.context = context;
        this.mutableList = mutableList;
        mutableList.observe((LifecycleOwner) context, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                // Points the adapter at the new list object itself, so later removals act on the
                // same list the LiveData holds.
                mDatas = strings;
                notifyDataSetChanged();
            }
        });
        this.selectedFilePath = selectedFilePath;
        selectedFilePath.observe((LifecycleOwner) context, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        String path = mDatas.get(position);
        RoundedImageView frame = holder.getView(R.id.round_image);
        TextView duration = holder.getView(R.id.duration);
        ImageView icClose = holder.getView(R.id.ic_close);

        // A new retriever is opened on every bind, so each time a row is drawn it reads a frame
        // and the duration from the file again.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        frame.setImageBitmap(retriever.getFrameAtTime());
        String durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Duration metadata is in milliseconds and integer division truncates, so 2500 ms shows
        // "2s"; a file without it shows no duration.
        duration.setText(durationMs == null ? "" : String.valueOf(Integer.parseInt(durationMs) / 1000) + "s");


        if (selectedFilePath != null && selectedFilePath.getValue() != null && selectedFilePath.getValue().equals(path)){
            frame.setBorderColor(ContextCompat.getColor(context, R.color.colorYellowFFD));
            icClose.setVisibility(View.VISIBLE);
        } else {
            frame.setBorderColor(0);
            icClose.setVisibility(View.GONE);
        }

        holder.getHolderView().setOnClickListener(v -> {
            selectedFilePath.setValue(mutableList.getValue().get(position));
        });

        icClose.setOnClickListener(v -> {
            // Removes the entry from the list the LiveData holds and sets that list back, so the
            // observers, this adapter included, redraw.
            List<String> filePaths = mutableList.getValue();
            filePaths.remove(position);
            mutableList.setValue(filePaths);
        });
    }

}
