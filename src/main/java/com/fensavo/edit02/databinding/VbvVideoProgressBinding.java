/*
 * Abstract data-binding class for the play controls layout: the play and pause icons, the elapsed
 * and total time labels, and a seek bar. The constructor fills the final fields once. The inflate
 * overloads reach inflateInternal with this layout's id, and the bind overloads wrap an existing
 * view, using the default component when none is given.
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavo.edit02.R;

/**
 * Binding for layout vbv_video_progress: play and pause buttons, elapsed time, seek bar and
 * total time.
 */
public abstract class VbvVideoProgressBinding extends ViewDataBinding {
    @NonNull
    public final TextView duration;
    @NonNull
    public final ImageView icPause;
    @NonNull
    public final ImageView icPlay;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView spend;

    /**
     * The subclass passes already-cast views; the base class receives only the component, the root
     * and the field count.
     */
    protected VbvVideoProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView duration, ImageView icPause, ImageView icPlay, SeekBar seekBar,
            TextView spend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.duration = duration;
        this.icPause = icPause;
        this.icPlay = icPlay;
        this.seekBar = seekBar;
        this.spend = spend;
    }

    @NonNull
    public static VbvVideoProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VbvVideoProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VbvVideoProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used for layout parameters only.
        return ViewDataBinding.<VbvVideoProgressBinding>inflateInternal(inflater, R.layout.vbv_video_progress, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VbvVideoProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root view itself.
        return ViewDataBinding.<VbvVideoProgressBinding>inflateInternal(inflater, R.layout.vbv_video_progress, null, false, component);
    }

    public static VbvVideoProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VbvVideoProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base class's result for this layout id back to this type.
        return (VbvVideoProgressBinding)bind(component, view, R.layout.vbv_video_progress);
    }
}
