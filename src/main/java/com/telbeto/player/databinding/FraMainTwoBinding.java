/*
 * Holds the six ImageView tiles of the video tools tab and a bindable click listener that the
 * concrete binding applies to all six. Callers get an instance by inflating R.layout.fra_main_two
 * or by binding to an existing view of it. Overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated ones, which pass the layout id to
 * ViewDataBinding. The listener is set only through the abstract setter, so the subclass can mark
 * it dirty and schedule the rebind that pushes it onto the tiles.
 */
package com.telbeto.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vuiu.tumivtierb.flio.R;

/**
 * Binding for the video tools tab: six tiles sharing one click listener.
 */
public abstract class FraMainTwoBinding extends ViewDataBinding {
    /**
     * The six tiles are filled once, in order, from bindings slots 1 to 6 as iv01 to iv06.
     */
    @NonNull
    public final ImageView iv01;

    @NonNull
    public final ImageView iv02;

    @NonNull
    public final ImageView iv03;

    @NonNull
    public final ImageView iv04;

    @NonNull
    public final ImageView iv05;

    @NonNull
    public final ImageView iv06;

    /**
     * Last listener passed to setOnClickListener, null until one is set; the subclass setter
     * writes it and executeBindings reads it.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iv01, ImageView iv02, ImageView iv03, ImageView iv04, ImageView iv05,
        ImageView iv06) {
        // The parent takes only the root and field count; the tiles are stored here so callers
        // reach them without a lookup.
        super(_bindingComponent, _root, _localFieldCount);
        this.iv01 = iv01;
        this.iv02 = iv02;
        this.iv03 = iv03;
        this.iv04 = iv04;
        this.iv05 = iv05;
        this.iv06 = iv06;
    }

    /**
     * Abstract so the subclass can set a dirty bit and request a rebind; assigning
     * mOnClickListener alone would never reach the tiles.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        // Returns the stored value as soon as it is set, which may be before the pending rebind
        // has applied it to the tiles.
        return mOnClickListener;
    }

    @NonNull
    public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attach false, leaving the caller to add the returned root to a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, null, false, component);
    }

    public static FraMainTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FraMainTwoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding ViewDataBinding builds; the base-typed result is cast
        // back.
        return (FraMainTwoBinding)bind(component, view, R.layout.fra_main_two);
    }
}
