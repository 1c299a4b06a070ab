/*
 * Typed view holder for the noise-reduction layout: the static inflate and bind methods create an
 * instance or attach one to an existing tree. The final fields expose the preview VideoView with
 * its VideoProgress, the two option rows with their labels and the included toolbar binding. The
 * click listener is held here, but VbvActivityNoiseReduction2BindingImpl is what applies it to
 * views. Callers inflate or bind first and then call setOnClickListener; the pending bind then
 * puts the listener on con01 and con05.
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Binding for layout vbv_activity_noise_reduction_2: the preview, the picked file row and the
 * output format row.
 */
public abstract class VbvActivityNoiseReduction2Binding extends ViewDataBinding {
    /**
     * One of the two rows that VbvActivityNoiseReduction2BindingImpl gives the click listener,
     * together with con05; tv01 and tv05 are held but never bound to anything.
     */
    @NonNull
    public final ConstraintLayout con01;
    @NonNull
    public final ConstraintLayout con05;
    /**
     * Binding of the included toolbar layout; the implementing class forwards invalidation, the
     * lifecycle owner and pending-bind checks to it.
     */
    @NonNull
    public final ViewToolbarBinding include2;
    @NonNull
    public final TextView tv01;
    @NonNull
    public final TextView tv05;
    @NonNull
    public final VideoProgress videoProgress;
    @NonNull
    public final VideoView videoView;
    /**
     * Written only by the subclass's setOnClickListener and read back by getOnClickListener. It
     * may be null, and the next bind then clears the rows' listener.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Every view arrives already found and cast by the subclass. The subclass passes 1 for
     * _localFieldCount, matching its single watched field, the toolbar include at local id 0.
     */
    protected VbvActivityNoiseReduction2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout con01, ConstraintLayout con05, ViewToolbarBinding include2,
            TextView tv01, TextView tv05, VideoProgress videoProgress, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.con01 = con01;
        this.con05 = con05;
        this.include2 = include2;
        this.tv01 = tv01;
        this.tv05 = tv05;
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
     * parameters to the inflated tree.
     */
    @NonNull
    public static VbvActivityNoiseReduction2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * hierarchy or set it as content.
     */
    @NonNull
    public static VbvActivityNoiseReduction2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root-and-attach overload ends here; inflateInternal inflates layout
     * vbv_activity_noise_reduction_2 and returns its binding typed as this class.
     */
    @NonNull
    @Deprecated
    public static VbvActivityNoiseReduction2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VbvActivityNoiseReduction2Binding>inflateInternal(inflater, R.layout.vbv_activity_noise_reduction_2, root,
                attachToRoot, component);
    }

    /**
     * Same as the overload above, but with no parent and no attach.
     */
    @NonNull
    @Deprecated
    public static VbvActivityNoiseReduction2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VbvActivityNoiseReduction2Binding>inflateInternal(inflater, R.layout.vbv_activity_noise_reduction_2, null, false, component);
    }

    /**
     * Takes a view inflated from this layout and routes it through the default component; the cast
     * below assumes the binding found for it is of this type.
     */
    public static VbvActivityNoiseReduction2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VbvActivityNoiseReduction2Binding bind(@NonNull View view, @Nullable Object component) {
        return (VbvActivityNoiseReduction2Binding)bind(component, view, R.layout.vbv_activity_noise_reduction_2);
    }
}
