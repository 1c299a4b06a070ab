/*
 * Holds typed handles for the activity_movies_more layout, a list and a container, with the usual
 * inflate and bind factories. Each factory reaches ViewDataBinding with
 * R.layout.activity_movies_more and returns the concrete subclass the mapper builds. Both fields
 * are set once in the constructor; the list's adapter and layout manager must be supplied by the
 * caller.
 */
package com.telbeto.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vuiu.tumivtierb.flio.R;

/**
 * Binding for the movie list screen: the list and the container under it.
 */
public abstract class ActivityMoviesMoreBinding extends ViewDataBinding {
    /**
     * Container view from the layout, fixed once the binding exists.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * The list view; the binding itself sets no adapter.
     */
    @NonNull
    public final RecyclerView recycler;

    protected ActivityMoviesMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, RecyclerView recycler) {
        // _localFieldCount passes straight through to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recycler = recycler;
    }

    @NonNull
    public static ActivityMoviesMoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, null unless DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMoviesMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is left unattached and its XML layout params are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMoviesMoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_movies_more and returns the binding the mapper creates for
        // it.
        return ViewDataBinding.<ActivityMoviesMoreBinding>inflateInternal(inflater, R.layout.activity_movies_more, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMoviesMoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityMoviesMoreBinding>inflateInternal(inflater, R.layout.activity_movies_more, null, false, component);
    }

    public static ActivityMoviesMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMoviesMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for the root of an activity_movies_more layout, so the mapper returns this
        // binding type.
        return (ActivityMoviesMoreBinding)bind(component, view, R.layout.activity_movies_more);
    }
}
