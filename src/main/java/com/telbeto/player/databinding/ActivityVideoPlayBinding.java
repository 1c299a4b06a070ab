/*
 * Exposes the PlayerView of the video play layout and offers ways to get a binding for it. A
 * caller can inflate R.layout.activity_video_play or attach to a view already inflated from it.
 * Overloads without a component fetch DataBindingUtil's default component. They then forward to
 * the deprecated overloads, which hand the layout id to ViewDataBinding.
 */
package com.telbeto.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import vuiu.tumivtierb.flio.R;

/**
 * Binding for the player screen: the player view that fills the page.
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
    /**
     * Set once in the constructor; the concrete binding fills it from bindings slot 1, which
     * mapBindings finds by the player_view id.
     */
    @NonNull
    public final PlayerView playerView;

    protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PlayerView playerView) {
        // The base class takes only the root and field count; the player view is kept here so
        // callers can reach it without a lookup.
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attach false, so the root comes back detached and the caller
        // must add it to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
    }

    public static ActivityVideoPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding ViewDataBinding builds; the result is cast back to
        // this class.
        return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
    }
}
