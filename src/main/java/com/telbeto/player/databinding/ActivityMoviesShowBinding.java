/*
 * Exposes seven typed views of the activity_movies_show layout, a cover image, five text views and
 * a container, with the standard inflate and bind factories. All factories reach ViewDataBinding
 * with R.layout.activity_movies_show and return the concrete subclass from the mapper. The fields
 * are filled once in the constructor; the binding sets no text or image itself, so callers write
 * those values.
 */
package com.telbeto.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vuiu.tumivtierb.flio.R;

/**
 * Binding for the movie detail screen: cover, title, synopsis, score, cast, genre and a container.
 */
public abstract class ActivityMoviesShowBinding extends ViewDataBinding {
    /**
     * Container view from the layout, set once at construction.
     */
    @NonNull
    public final FrameLayout container5;

    /**
     * Cover image; the binding loads nothing into it.
     */
    @NonNull
    public final ImageView ivMoviePhoto;

    /**
     * Text view for the synopsis, filled by the caller.
     */
    @NonNull
    public final TextView tvContext;

    /**
     * Text view for the cast, filled by the caller.
     */
    @NonNull
    public final TextView tvProtagonist;

    /**
     * Score text; any number formatting happens in the caller.
     */
    @NonNull
    public final TextView tvScore;

    /**
     * Bound to the view with id tv_movie_title, as the id table in the subclass shows.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Genre text, written by the caller.
     */
    @NonNull
    public final TextView tvType;

    protected ActivityMoviesShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container5, ImageView ivMoviePhoto, TextView tvContext, TextView tvProtagonist,
        TextView tvScore, TextView tvTitle, TextView tvType) {
        // The constructor takes views in field-name order, which differs from their slot order in
        // the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.container5 = container5;
        this.ivMoviePhoto = ivMoviePhoto;
        this.tvContext = tvContext;
        this.tvProtagonist = tvProtagonist;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @NonNull
    public static ActivityMoviesShowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component is null unless set through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMoviesShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMoviesShowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_movies_show; the mapper builds the concrete binding.
        return ViewDataBinding.<ActivityMoviesShowBinding>inflateInternal(inflater, R.layout.activity_movies_show, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMoviesShowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityMoviesShowBinding>inflateInternal(inflater, R.layout.activity_movies_show, null, false, component);
    }

    public static ActivityMoviesShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMoviesShowBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_movies_show for this cast to succeed.
        return (ActivityMoviesShowBinding)bind(component, view, R.layout.activity_movies_show);
    }
}
