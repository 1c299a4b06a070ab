/*
 * Exposes the RecyclerView of the album tab layout and offers ways to get a binding for it. A
 * caller can inflate R.layout.fra_album or attach to an existing view from that layout. Overloads
 * without a component take DataBindingUtil's default component. They forward to the deprecated
 * overloads, which pass the layout id to ViewDataBinding.
 */
package com.telbeto.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vuiu.tumivtierb.flio.R;

/**
 * Binding for one album tab: the list of stored items.
 */
public abstract class FraAlbumBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from bindings slot 1, which mapBindings fills by the recycler
     * id.
     */
    @NonNull
    public final RecyclerView recycler;

    protected FraAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recycler) {
        // The parent takes only the root and field count; the list view is stored here for direct
        // access.
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    @NonNull
    public static FraAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FraAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attach false, so the caller must add the returned root to a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FraAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FraAlbumBinding>inflateInternal(inflater, R.layout.fra_album, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FraAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FraAlbumBinding>inflateInternal(inflater, R.layout.fra_album, null, false, component);
    }

    public static FraAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FraAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding ViewDataBinding builds; the result is cast back to this
        // class.
        return (FraAlbumBinding)bind(component, view, R.layout.fra_album);
    }
}
