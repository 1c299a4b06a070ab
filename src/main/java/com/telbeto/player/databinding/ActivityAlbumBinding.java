/*
 * Holds the typed view handles for the activity_album layout and the static entry points that
 * build them. Each inflate and bind overload ends in ViewDataBinding, which inflates the layout or
 * maps an existing tree and returns the concrete subclass. The two view fields are filled once by
 * the constructor and stay fixed for the binding's lifetime.
 */
package com.telbeto.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import vuiu.tumivtierb.flio.R;

/**
 * Binding for the album screen: the video and picture tabs over their pager.
 */
public abstract class ActivityAlbumBinding extends ViewDataBinding {
    /**
     * Tab strip from the layout; final, so it always points at the view found when the binding was
     * built.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Pager that the tab strip sits over; like the tabs, it is resolved once and never reassigned.
     */
    @NonNull
    public final ViewPager2 viewPager;

    protected ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout tabLayout, ViewPager2 viewPager) {
        // _localFieldCount is passed straight to ViewDataBinding as the number of observed fields
        // the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which stays null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the result is unattached and the XML root's layout params are not
        // resolved against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_album and returns the binding that the data
        // binding mapper creates for it.
        return ViewDataBinding.<ActivityAlbumBinding>inflateInternal(inflater, R.layout.activity_album, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAlbumBinding>inflateInternal(inflater, R.layout.activity_album, null, false, component);
    }

    public static ActivityAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_album layout; the cast relies on the
        // mapper returning this type for that layout id.
        return (ActivityAlbumBinding)bind(component, view, R.layout.activity_album);
    }
}
