/*
 * Abstract data-binding class for the audio synthesis screen. It holds final references to the
 * layout's views and to the included toolbar binding, all set once through the constructor, plus a
 * bindable click listener that a subclass applies. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads wrap a view that
 * is already inflated. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
 * Binding for layout vbv_activity_video_audio_synthesis_2: the preview, the audio waveform with
 * its two markers, and the add and switch buttons.
 */
public abstract class VbvActivityVideoAudioSynthesis2Binding extends ViewDataBinding {
    @NonNull
    public final MarkerCropView endmarker;
    /**
     * This is the binding object of the included toolbar layout, not a view, so toolbar views are
     * reached through it.
     */
    @NonNull
    public final ViewToolbarBinding include2;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivSwitch;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ConstraintLayout rulerView;
    @NonNull
    public final MarkerCropView startmarker;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final VideoProgress videoProgress;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final WaveformCropView waveform;
    /**
     * Protected so that the subclass's setter can store it and getOnClickListener can read it
     * back; it is null until a listener is set.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks; the view
     * arguments arrive already cast by the caller.
     */
    protected VbvActivityVideoAudioSynthesis2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            MarkerCropView endmarker, ViewToolbarBinding include2, ImageView ivAdd,
            ImageView ivSwitch, RelativeLayout relativeLayout, ConstraintLayout rulerView,
            MarkerCropView startmarker, TextView textView7, VideoProgress videoProgress,
            VideoView videoView, WaveformCropView waveform) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endmarker = endmarker;
        this.include2 = include2;
        this.ivAdd = ivAdd;
        this.ivSwitch = ivSwitch;
        this.relativeLayout = relativeLayout;
        this.rulerView = rulerView;
        this.startmarker = startmarker;
        this.textView7 = textView7;
        this.videoProgress = videoProgress;
        this.videoView = videoView;
        this.waveform = waveform;
    }

    /**
     * Abstract because the subclass decides which views, if any, receive the listener.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static VbvActivityVideoAudioSynthesis2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VbvActivityVideoAudioSynthesis2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VbvActivityVideoAudioSynthesis2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<VbvActivityVideoAudioSynthesis2Binding>inflateInternal(inflater, R.layout.vbv_activity_video_audio_synthesis_2, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VbvActivityVideoAudioSynthesis2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the root view comes back detached.
        return ViewDataBinding.<VbvActivityVideoAudioSynthesis2Binding>inflateInternal(inflater, R.layout.vbv_activity_video_audio_synthesis_2, null, false, component);
    }

    public static VbvActivityVideoAudioSynthesis2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VbvActivityVideoAudioSynthesis2Binding bind(@NonNull View view, @Nullable Object component) {
        // The base class's bind is given this layout's id, and its result is cast back to this
        // type.
        return (VbvActivityVideoAudioSynthesis2Binding)bind(component, view, R.layout.vbv_activity_video_audio_synthesis_2);
    }
}
