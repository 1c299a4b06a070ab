/*
 * Holds typed references to the views of the vbv_activity_video_rotate_2 layout plus one bindable
 * click listener. It builds instances either by inflating that layout or by binding to a view that
 * already has it. Each factory funnels into a ViewDataBinding helper with the same layout id. The
 * listener setter is left to the subclass, which both stores the value and schedules the rebind.
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.databinding.ViewToolbarBinding;
import com.fensavo.edit02.R;

public abstract class VbvActivityVideoRotate2Binding extends ViewDataBinding {
    /**
     * Null until set; the subclass reads it when applying bindings.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;
    @NonNull
    public final ConstraintLayout con;
    @NonNull
    public final TextView duration;
    @NonNull
    public final ImageView icPause;
    @NonNull
    public final ImageView icPlay;
    @NonNull
    public final LinearLayout inProgress;
    /**
     * A nested binding for the included toolbar, so the toolbar's variables are set on this object
     * and not on a plain view.
     */
    @NonNull
    public final ViewToolbarBinding include2;
    @NonNull
    public final ImageView ivRotate;
    @NonNull
    public final ConstraintLayout rulerView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView spend;
    @NonNull
    public final TextureView textureView;

    /**
     * Stores the views handed in by the subclass. _localFieldCount sizes the base class's table of
     * observed fields.
     */
    protected VbvActivityVideoRotate2Binding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout con, TextView duration, ImageView icPause,
        ImageView icPlay, LinearLayout inProgress, ViewToolbarBinding include2, ImageView ivRotate,
        ConstraintLayout rulerView, SeekBar seekBar, TextView spend, TextureView textureView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.con = con;
        this.duration = duration;
        this.icPause = icPause;
        this.icPlay = icPlay;
        this.inProgress = inProgress;
        this.include2 = include2;
        this.ivRotate = ivRotate;
        this.rulerView = rulerView;
        this.seekBar = seekBar;
        this.spend = spend;
        this.textureView = textureView;
    }

    /**
     * Implementations must mark the listener dirty and request a rebind, or the views keep their
     * old listener.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static VbvActivityVideoRotate2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot decides whether root becomes the parent or only supplies layout parameters.
     */
    @Deprecated
    @NonNull
    public static VbvActivityVideoRotate2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VbvActivityVideoRotate2Binding>inflateInternal(inflater, R.layout.vbv_activity_video_rotate_2, root, attachToRoot, component);
    }

    @NonNull
    public static VbvActivityVideoRotate2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VbvActivityVideoRotate2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<VbvActivityVideoRotate2Binding>inflateInternal(inflater, R.layout.vbv_activity_video_rotate_2, null, false, component);
    }

    /**
     * Uses the default component, which may be null.
     */
    public static VbvActivityVideoRotate2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from vbv_activity_video_rotate_2 for the cast to hold.
     */
    @Deprecated
    public static VbvActivityVideoRotate2Binding bind(@NonNull View view,
        @Nullable Object component) {
        return (VbvActivityVideoRotate2Binding)bind(component, view, R.layout.vbv_activity_video_rotate_2);
    }
}
