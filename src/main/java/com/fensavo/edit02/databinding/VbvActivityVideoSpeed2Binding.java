/*
 * Holds typed references to the views of the vbv_activity_video_speed_2 layout and one bindable
 * click listener. Its static factories create it by inflating that layout or by binding to an
 * existing view. All of them route through ViewDataBinding with the same layout id. The concrete
 * subclass implements the listener setter and decides which views receive it.
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.databinding.ViewToolbarBinding;
import com.fensavo.edit02.R;
import com.fensavo.edit02.widget.view.VideoProgress;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class VbvActivityVideoSpeed2Binding extends ViewDataBinding {
    /**
     * Null until the subclass setter stores a value.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;
    @NonNull
    public final LinearLayout footer;
    /**
     * A nested binding for the included toolbar, reached through this object rather than as a
     * plain view.
     */
    @NonNull
    public final ViewToolbarBinding include6;
    @NonNull
    public final IndicatorSeekBar seekBar;
    @NonNull
    public final VideoProgress videoProgress;
    @NonNull
    public final VideoView videoView;

    /**
     * Only assigns the supplied views; _localFieldCount sizes the base class's observed-field
     * table.
     */
    protected VbvActivityVideoSpeed2Binding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout footer, ViewToolbarBinding include6,
        IndicatorSeekBar seekBar, VideoProgress videoProgress, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.include6 = include6;
        this.seekBar = seekBar;
        this.videoProgress = videoProgress;
        this.videoView = videoView;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static VbvActivityVideoSpeed2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
     * is added to it.
     */
    @Deprecated
    @NonNull
    public static VbvActivityVideoSpeed2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VbvActivityVideoSpeed2Binding>inflateInternal(inflater, R.layout.vbv_activity_video_speed_2, root, attachToRoot, component);
    }

    @NonNull
    public static VbvActivityVideoSpeed2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VbvActivityVideoSpeed2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<VbvActivityVideoSpeed2Binding>inflateInternal(inflater, R.layout.vbv_activity_video_speed_2, null, false, component);
    }

    /**
     * Binds an existing view using the default component, which may be null.
     */
    public static VbvActivityVideoSpeed2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Fails on the cast if the view does not come from vbv_activity_video_speed_2.
     */
    @Deprecated
    public static VbvActivityVideoSpeed2Binding bind(@NonNull View view,
        @Nullable Object component) {
        return (VbvActivityVideoSpeed2Binding)bind(component, view, R.layout.vbv_activity_video_speed_2);
    }
}
