/*
 * Data-binding base for the doodle screen's layout. It exposes the layout's views as final fields,
 * among them a GL video surface, a doodle view, two seek bars, playback icons and an included
 * toolbar binding. A single bindable click listener serves the whole layout. The static inflate
 * and bind overloads fall back to DataBindingUtil's default component and resolve the layout's
 * resource id through the ViewDataBinding helpers. The generated subclass implements
 * setOnClickListener and hands the listener to its clickable views during binding.
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.videoedit.view.TuyaView;
import com.marvhong.videoeffect.GlVideoView;
import com.brarefen.common.databinding.ViewToolbarBinding;
import com.fensavo.edit02.R;
import com.xw.repo.BubbleSeekBar;

/**
 * Abstract because the listener setter and the binding pass live in the generated subclass.
 */
public abstract class VbvActivityDoodle2Binding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clColor;
    @NonNull
    public final TextView duration;
    /**
     * Typed as the library's GlVideoView, so callers can use its video API directly.
     */
    @NonNull
    public final GlVideoView glsurfaceview;
    @NonNull
    public final ImageView icPause;
    @NonNull
    public final ImageView icPlay;
    @NonNull
    public final LinearLayout inProgress;
    /**
     * A nested binding for the included toolbar layout, not a View.
     */
    @NonNull
    public final ViewToolbarBinding include;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout layoutSurfaceView;
    @NonNull
    public final LinearLayout linearLayout6;
    @NonNull
    public final RelativeLayout rlTuya;
    /**
     * seekBar and seekbar differ only in case and are different types, a platform SeekBar and a
     * BubbleSeekBar, so a typo still compiles but reaches the other widget.
     */
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final BubbleSeekBar seekbar;
    @NonNull
    public final TextView spend;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    /**
     * Typed as TuyaView even though the name begins with tv; it is not a TextView.
     */
    @NonNull
    public final TuyaView tvVideo;
    /**
     * Declared as a plain View, so any widget-specific method needs a cast.
     */
    @NonNull
    public final View view;
    /**
     * One listener is shared by every view the subclass wires, so the handler must tell them apart
     * by the view it receives.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The parameter order is fixed and must match the casts in the subclass constructor.
     */
    protected VbvActivityDoodle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clColor, TextView duration, GlVideoView glsurfaceview,
            ImageView icPause, ImageView icPlay, LinearLayout inProgress,
            ViewToolbarBinding include, ImageView ivBack, RelativeLayout layoutSurfaceView,
            LinearLayout linearLayout6, RelativeLayout rlTuya, SeekBar seekBar,
            BubbleSeekBar seekbar, TextView spend, TextView textView8, TextView textView9,
            TuyaView tvVideo, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clColor = clColor;
        this.duration = duration;
        this.glsurfaceview = glsurfaceview;
        this.icPause = icPause;
        this.icPlay = icPlay;
        this.inProgress = inProgress;
        this.include = include;
        this.ivBack = ivBack;
        this.layoutSurfaceView = layoutSurfaceView;
        this.linearLayout6 = linearLayout6;
        this.rlTuya = rlTuya;
        this.seekBar = seekBar;
        this.seekbar = seekbar;
        this.spend = spend;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.tvVideo = tvVideo;
        this.view = view;
    }

    /**
     * Implementations only record the listener and queue a rebind; views receive it on the next
     * binding pass.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static VbvActivityDoodle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VbvActivityDoodle2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VbvActivityDoodle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout's resource and returns the binding created for it.
        return ViewDataBinding.<VbvActivityDoodle2Binding>inflateInternal(inflater, R.layout.vbv_activity_doodle_2, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VbvActivityDoodle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VbvActivityDoodle2Binding>inflateInternal(inflater, R.layout.vbv_activity_doodle_2, null, false, component);
    }

    /**
     * The view must be the root of this layout for the result to have this type.
     */
    public static VbvActivityDoodle2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VbvActivityDoodle2Binding bind(@NonNull View view, @Nullable Object component) {
        // Cast is needed because the base bind returns a general ViewDataBinding.
        return (VbvActivityDoodle2Binding)bind(component, view, R.layout.vbv_activity_doodle_2);
    }
}
