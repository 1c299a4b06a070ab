/*
 * Holds typed references to the views of the vbv_activity_video_proportion_2 layout and one
 * bindable click listener. Its static factories either inflate that layout or attach to a view
 * that already shows it. Every factory ends in a ViewDataBinding helper with the same layout id,
 * and that helper returns the concrete subclass. The listener setter is abstract, so the subclass
 * that stores the value also schedules the rebind; the getter only reads the stored field.
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public abstract class VbvActivityVideoProportion2Binding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mOnClickListener;
    @NonNull
    public final ConstraintLayout conLayout;
    @NonNull
    public final ConstraintLayout conVideo;
    @NonNull
    public final TextView duration;
    @NonNull
    public final ImageView icPause;
    @NonNull
    public final ImageView icPlay;
    @NonNull
    public final LinearLayout inProgress;
    /**
     * A nested binding for an included toolbar layout rather than a plain view, so the toolbar's
     * own variables and rebinds go through that object.
     */
    @NonNull
    public final ViewToolbarBinding include2;
    @NonNull
    public final RadioButton r1;
    @NonNull
    public final RadioButton r2;
    @NonNull
    public final RadioButton r3;
    @NonNull
    public final RadioButton r4;
    @NonNull
    public final RadioButton r5;
    @NonNull
    public final RadioButton r6;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView spend;
    @NonNull
    public final TextureView textureView;

    /**
     * Only copies the view references the subclass passes in; _localFieldCount tells the base
     * class how many observable fields the subclass tracks.
     */
    protected VbvActivityVideoProportion2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout conLayout, ConstraintLayout conVideo, TextView duration, ImageView icPause,
        ImageView icPlay, LinearLayout inProgress, ViewToolbarBinding include2, RadioButton r1,
        RadioButton r2, RadioButton r3, RadioButton r4, RadioButton r5, RadioButton r6,
        RadioGroup radioGroup, SeekBar seekBar, TextView spend, TextureView textureView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conLayout = conLayout;
        this.conVideo = conVideo;
        this.duration = duration;
        this.icPause = icPause;
        this.icPlay = icPlay;
        this.inProgress = inProgress;
        this.include2 = include2;
        this.r1 = r1;
        this.r2 = r2;
        this.r3 = r3;
        this.r4 = r4;
        this.r5 = r5;
        this.r6 = r6;
        this.radioGroup = radioGroup;
        this.seekBar = seekBar;
        this.spend = spend;
        this.textureView = textureView;
    }

    /**
     * Abstract because setting the listener must also mark it dirty and request a rebind, not just
     * store the value.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Uses the default component registered with DataBindingUtil, which is null if none was set.
     */
    @NonNull
    public static VbvActivityVideoProportion2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters, as with LayoutInflater.
     */
    @Deprecated
    @NonNull
    public static VbvActivityVideoProportion2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VbvActivityVideoProportion2Binding>inflateInternal(inflater, R.layout.vbv_activity_video_proportion_2, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static VbvActivityVideoProportion2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VbvActivityVideoProportion2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<VbvActivityVideoProportion2Binding>inflateInternal(inflater, R.layout.vbv_activity_video_proportion_2, null, false, component);
    }

    public static VbvActivityVideoProportion2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from the same layout resource passed here, or the cast to this type
     * fails.
     */
    @Deprecated
    public static VbvActivityVideoProportion2Binding bind(@NonNull View view,
        @Nullable Object component) {
        return (VbvActivityVideoProportion2Binding)bind(component, view, R.layout.vbv_activity_video_proportion_2);
    }
}
