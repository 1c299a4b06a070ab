/*
 * Declares the typed view fields of the frame-capture layout and the ways to obtain a binding for
 * it. inflate builds the views from R.layout.vbv_activity_frame_diagram_2, and bind attaches to
 * views already inflated. Both go through ViewDataBinding, which makes the concrete subclass. That
 * subclass finds the views, passes them to this constructor and implements setOnClickListener by
 * storing into mOnClickListener and scheduling a rebind.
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
import com.jaygoo.widget.RangeSeekBar;

/**
 * Binding for layout vbv_activity_frame_diagram_2: the preview, the picked file row and the
 * single-thumb range bar that chooses the second to capture.
 */
public abstract class VbvActivityFrameDiagram2Binding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout con01;
    /**
     * A binding object, not a view: it holds the included toolbar layout's own views.
     */
    @NonNull
    public final ViewToolbarBinding include2;
    @NonNull
    public final RangeSeekBar sbSingle;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView tv01;
    @NonNull
    public final VideoProgress videoProgress;
    @NonNull
    public final VideoView videoView;
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount is how many observable fields the subclass watches; the views arrive
     * already found in the inflated tree, so every field is final.
     */
    protected VbvActivityFrameDiagram2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout con01, ViewToolbarBinding include2, RangeSeekBar sbSingle,
            TextView textView18, TextView tv01, VideoProgress videoProgress, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.con01 = con01;
        this.include2 = include2;
        this.sbSingle = sbSingle;
        this.textView18 = textView18;
        this.tv01 = tv01;
        this.videoProgress = videoProgress;
        this.videoView = videoView;
    }

    /**
     * Left abstract so the subclass can set its dirty bit and schedule a rebind whenever the
     * listener changes.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Uses the app's default binding component; with attachToRoot true the layout's root is added
     * to root.
     */
    @NonNull
    public static VbvActivityFrameDiagram2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller has to attach the returned root view itself.
     */
    @NonNull
    public static VbvActivityFrameDiagram2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VbvActivityFrameDiagram2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through data binding and returns the binding made
        // for its root view.
        return ViewDataBinding.<VbvActivityFrameDiagram2Binding>inflateInternal(inflater, R.layout.vbv_activity_frame_diagram_2, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VbvActivityFrameDiagram2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VbvActivityFrameDiagram2Binding>inflateInternal(inflater, R.layout.vbv_activity_frame_diagram_2, null, false, component);
    }

    /**
     * For a view already inflated from this layout, e.g. by a plain LayoutInflater, so its views
     * can be reached through a binding.
     */
    public static VbvActivityFrameDiagram2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VbvActivityFrameDiagram2Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells data binding which binding class to build for view.
        return (VbvActivityFrameDiagram2Binding)bind(component, view, R.layout.vbv_activity_frame_diagram_2);
    }
}
