/*
 * Holds the image screen's views and three nested include bindings as final fields, plus one
 * bindable click listener. It offers static factories that inflate or bind
 * vbps_activity_image_screen. Each factory funnels into the base class's inflateInternal or bind
 * with that layout id. The concrete subclass stores the listener and wires it to the views.
 */
package com.norletec.projectionscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletec.projectionscreen.R;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Binding for layout vbps_activity_image_screen: the canvas (image under the sticker view), the
 * two tabs and the emoji and text panels that replace them.
 */
public abstract class VbpsActivityImageScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCanvas;

  @NonNull
  public final VbpsIncludeTitlebarBinding includeTitle;

  @NonNull
  public final ImageView ivImg;

  /**
   * layoutStickerAdd and layoutTextStickerAdd are nested bindings rather than views; their views
   * are reached through their own fields.
   */
  @NonNull
  public final LayoutImageEditStickerLayoutBinding layoutStickerAdd;

  @NonNull
  public final LayoutImageEditTextStickerLayoutBinding layoutTextStickerAdd;

  @NonNull
  public final StickerView stickersLayout;

  @NonNull
  public final TextView tabOne;

  @NonNull
  public final TextView tabTwo;

  @NonNull
  public final LinearLayout twoTabbar;

  /**
   * Receives the clicks of the two tabs.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass passes 3 as _localFieldCount, one observed field for each include binding.
   */
  protected VbpsActivityImageScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flCanvas, VbpsIncludeTitlebarBinding includeTitle,
      ImageView ivImg, LayoutImageEditStickerLayoutBinding layoutStickerAdd,
      LayoutImageEditTextStickerLayoutBinding layoutTextStickerAdd, StickerView stickersLayout,
      TextView tabOne, TextView tabTwo, LinearLayout twoTabbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCanvas = flCanvas;
    this.includeTitle = includeTitle;
    this.ivImg = ivImg;
    this.layoutStickerAdd = layoutStickerAdd;
    this.layoutTextStickerAdd = layoutTextStickerAdd;
    this.stickersLayout = stickersLayout;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.twoTabbar = twoTabbar;
  }

  /**
   * Implemented by the subclass so that setting the listener also marks it dirty and schedules a
   * rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Null until a listener has been set.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbpsActivityImageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads accept a caller-supplied binding component in place of the default.
   */
  @Deprecated
  @NonNull
  public static VbpsActivityImageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbpsActivityImageScreenBinding>inflateInternal(inflater, R.layout.vbps_activity_image_screen, root, attachToRoot, component);
  }

  @NonNull
  public static VbpsActivityImageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbpsActivityImageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VbpsActivityImageScreenBinding>inflateInternal(inflater, R.layout.vbps_activity_image_screen, null, false, component);
  }

  /**
   * The view must be the root of an already inflated vbps_activity_image_screen layout.
   */
  public static VbpsActivityImageScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbpsActivityImageScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VbpsActivityImageScreenBinding)bind(component, view, R.layout.vbps_activity_image_screen);
  }
}
