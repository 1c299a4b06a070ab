/*
 * Typed view holder for the reverse-mode layout, exposing the preview VideoView with its
 * VideoProgress, the RadioGroup and the included toolbar binding. The static inflate and bind
 * methods return an instance for vbv_activity_upend_2. A click listener can be stored and read
 * back, though VbvActivityUpend2BindingImpl does not attach it to any view.
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.databinding.ViewToolbarBinding;
import com.fensavo.edit02.R;
import com.fensavo.edit02.widget.view.VideoProgress;

/**
 * Binding for layout vbv_activity_upend_2: the preview and the radio group of the three reverse
 * modes.
 */
public abstract class VbvActivityUpend2Binding extends ViewDataBinding {
    @NonNull
    public final ViewToolbarBinding include2;
    /**
     * Receives no listener or checked state from this binding, so reading or watching the
     * selection is up to the caller.
     */
    @NonNull
    public final RadioGroup rg;
    @NonNull
    public final VideoProgress videoProgress;
    @NonNull
    public final VideoView videoView;
    /**
     * Returned by getOnClickListener; VbvActivityUpend2BindingImpl only stores it.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The implementing class passes 1 for _localFieldCount, counting the toolbar include as its
     * one watched field.
     */
    protected VbvActivityUpend2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewToolbarBinding include2, RadioGroup rg, VideoProgress videoProgress,
            VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include2 = include2;
        this.rg = rg;
        this.videoProgress = videoProgress;
        this.videoView = videoView;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static VbvActivityUpend2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attach, so the caller adds the returned root to the hierarchy.
     */
    @NonNull
    public static VbvActivityUpend2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VbvActivityUpend2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates vbv_activity_upend_2 and returns its binding typed as this
        // class.
        return ViewDataBinding.<VbvActivityUpend2Binding>inflateInternal(inflater, R.layout.vbv_activity_upend_2, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VbvActivityUpend2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VbvActivityUpend2Binding>inflateInternal(inflater, R.layout.vbv_activity_upend_2, null, false, component);
    }

    /**
     * Takes a view inflated from this layout and routes it through the default component.
     */
    public static VbvActivityUpend2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VbvActivityUpend2Binding bind(@NonNull View view, @Nullable Object component) {
        return (VbvActivityUpend2Binding)bind(component, view, R.layout.vbv_activity_upend_2);
    }
}
