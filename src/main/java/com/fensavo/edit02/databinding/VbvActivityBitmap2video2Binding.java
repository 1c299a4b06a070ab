/*
 * Data-binding base for the bitmap-to-video screen's layout. It holds the layout's views as final
 * fields and the bindable click listener, and it offers static factories that inflate or bind that
 * layout. The inflate and bind overloads all end in the ViewDataBinding helpers with this layout's
 * resource id. Without an explicit component, the default component from DataBindingUtil is used.
 * The generated subclass supplies setOnClickListener and does the actual view updates.
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.databinding.ViewToolbarBinding;
import com.fensavo.edit02.R;
import com.fensavo.edit02.widget.view.VideoProgress;
import com.fensavo.edit02.widget.view.wave.MarkerCropView;
import com.fensavo.edit02.widget.view.wave.WaveformCropView;

/**
 * Abstract because the listener setter and rebinding live in the generated subclass; callers get
 * instances only through inflate or bind.
 */
public abstract class VbvActivityBitmap2video2Binding extends ViewDataBinding {
    @NonNull
    public final MarkerCropView endmarker;
    /**
     * A nested binding for the included toolbar layout rather than a View, so its own views are
     * reached through this object.
     */
    @NonNull
    public final ViewToolbarBinding include2;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ConstraintLayout rulerView;
    @NonNull
    public final MarkerCropView startmarker;
    @NonNull
    public final VideoProgress videoProgress;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final WaveformCropView waveform;
    /**
     * Protected so the subclass setter can store it; getOnClickListener returns null until a
     * listener is set.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields this binding watches; the
     * view arguments arrive already cast from the subclass's binding array.
     */
    protected VbvActivityBitmap2video2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            MarkerCropView endmarker, ViewToolbarBinding include2, ImageView ivAdd,
            RelativeLayout relativeLayout, ConstraintLayout rulerView, MarkerCropView startmarker,
            VideoProgress videoProgress, VideoView videoView, WaveformCropView waveform) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endmarker = endmarker;
        this.include2 = include2;
        this.ivAdd = ivAdd;
        this.relativeLayout = relativeLayout;
        this.rulerView = rulerView;
        this.startmarker = startmarker;
        this.videoProgress = videoProgress;
        this.videoView = videoView;
        this.waveform = waveform;
    }

    /**
     * Implementations store the listener, mark it dirty and request a rebind, so it reaches the
     * views on the next binding pass rather than at once.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Uses the default component; with attachToRoot false, root only supplies layout parameters
     * and the view is not added to it.
     */
    @NonNull
    public static VbvActivityBitmap2video2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VbvActivityBitmap2video2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VbvActivityBitmap2video2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout's resource id and returns the binding the layout's
        // generated mapper creates for it.
        return ViewDataBinding.<VbvActivityBitmap2video2Binding>inflateInternal(inflater, R.layout.vbv_activity_bitmap_2video_2, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VbvActivityBitmap2video2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VbvActivityBitmap2video2Binding>inflateInternal(inflater, R.layout.vbv_activity_bitmap_2video_2, null, false, component);
    }

    /**
     * The view must be the root of this layout; binding a view from another layout does not yield
     * this type.
     */
    public static VbvActivityBitmap2video2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VbvActivityBitmap2video2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns a general ViewDataBinding.
        return (VbvActivityBitmap2video2Binding)bind(component, view, R.layout.vbv_activity_bitmap_2video_2);
    }
}
