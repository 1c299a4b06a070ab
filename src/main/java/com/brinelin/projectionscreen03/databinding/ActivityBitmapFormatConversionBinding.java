/*
 * Declares typed handles to the image-converter layout's views and its one click-listener
 * variable. It also provides static inflate and bind entry points that hand the
 * activity_bitmap_format_conversion layout to ViewDataBinding. The concrete subclass fills the
 * fields and applies the listener to the views.
 */
package com.brinelin.projectionscreen03.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.databinding.ViewToolbarBinding;

import vuiu.tumivtierb.flio.R;

/**
 * Binding for the image converter: toolbar include, preview, optional file name, the output-format
 * row and the save button.
 */
public abstract class ActivityBitmapFormatConversionBinding extends ViewDataBinding {
  /**
   * con05 and tvSave are the two views that receive the click listener during binding.
   */
  @NonNull
  public final LinearLayout con05;

  @NonNull
  public final EditText etName;

  /**
   * Binding of the included toolbar layout, which is rebound together with this one.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tvSave;

  /**
   * Bindable so a change is reported as property 5 (onClickListener) and triggers a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each field is set once from the views the subclass maps. _localFieldCount tells the base class
   * how many observed fields it tracks.
   */
  protected ActivityBitmapFormatConversionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout con05, EditText etName, ViewToolbarBinding toolbar, ImageView ivJump,
      TextView tv05, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con05 = con05;
    this.etName = etName;
    this.toolbar = toolbar;
    this.ivJump = ivJump;
    this.tv05 = tv05;
    this.tvSave = tvSave;
  }

  /**
   * One listener for all clickable views; null detaches it at the next rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns the last listener passed to setOnClickListener, even before a pending rebind has
   * applied it to the views.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityBitmapFormatConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; with attachToRoot true, the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBitmapFormatConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBitmapFormatConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding mapped to it, cast to this type.
    return ViewDataBinding.<ActivityBitmapFormatConversionBinding>inflateInternal(inflater, R.layout.activity_bitmap_format_conversion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBitmapFormatConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBitmapFormatConversionBinding>inflateInternal(inflater, R.layout.activity_bitmap_format_conversion, null, false, component);
  }

  public static ActivityBitmapFormatConversionBinding bind(@NonNull View view) {
    // Binds an already-inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBitmapFormatConversionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_bitmap_format_conversion.
    return (ActivityBitmapFormatConversionBinding)bind(component, view, R.layout.activity_bitmap_format_conversion);
  }
}
