/*
 * Gives typed access to the five views of the text panel layout plus one bindable click listener.
 * The binding is created by inflating the layout or by attaching to an inflated view. Inflate
 * overloads end in ViewDataBinding.inflateInternal with the layout id, and bind casts
 * ViewDataBinding.bind for it. setOnClickListener is abstract here; the Impl stores the listener,
 * marks it dirty and applies it to ivAdd on the next rebind.
 */
package com.norletec.projectionscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norletec.projectionscreen.R;

/**
 * Binding for layout layout_image_edit_text_sticker_layout, the text panel: close and confirm
 * icons, the text field with its add button, and the colour row.
 */
public abstract class LayoutImageEditTextStickerLayoutBinding extends ViewDataBinding {
  /**
   * The binding itself writes nothing into this text field.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final RecyclerView rvColor;

  /**
   * Receives the clicks of ivAdd only; ivClose and ivOk are wired by the screen itself.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Called by the Impl, which passes the views in this parameter order rather than slot order;
   * ivAdd comes from slot 1 and etContent from slot 4.
   */
  protected LayoutImageEditTextStickerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, ImageView ivAdd, ImageView ivClose, ImageView ivOk,
      RecyclerView rvColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivOk = ivOk;
    this.rvColor = rvColor;
  }

  /**
   * Implemented in the Impl, which also marks the listener dirty and requests a rebind; the new
   * listener reaches ivAdd only when bindings execute.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the last listener set, even before it has been applied to ivAdd.
    return mOnClickListener;
  }

  @NonNull
  public static LayoutImageEditTextStickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImageEditTextStickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutImageEditTextStickerLayoutBinding>inflateInternal(inflater, R.layout.layout_image_edit_text_sticker_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImageEditTextStickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImageEditTextStickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached.
    return ViewDataBinding.<LayoutImageEditTextStickerLayoutBinding>inflateInternal(inflater, R.layout.layout_image_edit_text_sticker_layout, null, false, component);
  }

  public static LayoutImageEditTextStickerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImageEditTextStickerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutImageEditTextStickerLayoutBinding)bind(component, view, R.layout.layout_image_edit_text_sticker_layout);
  }
}
