/*
 * Gives typed access to the three views of the emoji panel layout, and creates the binding either
 * by inflating that layout or by attaching to an already inflated view. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the layout id, and bind casts the result of
 * ViewDataBinding.bind for that id. Finding the views is left to the Impl subclass.
 */
package com.norletec.projectionscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norletec.projectionscreen.R;

/**
 * Binding for layout layout_image_edit_sticker_layout, the emoji panel: close and confirm icons
 * over the sticker grid.
 */
public abstract class LayoutImageEditStickerLayoutBinding extends ViewDataBinding {
  /**
   * Views are found once when the binding is built and stay fixed for its lifetime.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final RecyclerView rv;

  /**
   * Called by the Impl with views already looked up from the layout; the Impl passes 0 as the
   * local field count because nothing is observed.
   */
  protected LayoutImageEditStickerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivOk, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivOk = ivOk;
    this.rv = rv;
  }

  @NonNull
  public static LayoutImageEditStickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads use DataBindingUtil's default component and route into the deprecated
    // ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImageEditStickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutImageEditStickerLayoutBinding>inflateInternal(inflater, R.layout.layout_image_edit_sticker_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImageEditStickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImageEditStickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout is inflated unattached.
    return ViewDataBinding.<LayoutImageEditStickerLayoutBinding>inflateInternal(inflater, R.layout.layout_image_edit_sticker_layout, null, false, component);
  }

  public static LayoutImageEditStickerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImageEditStickerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutImageEditStickerLayoutBinding)bind(component, view, R.layout.layout_image_edit_sticker_layout);
  }
}
