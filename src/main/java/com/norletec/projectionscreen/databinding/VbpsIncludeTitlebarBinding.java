/*
 * Declares the typed binding for the title bar layout: three view references, three bindable
 * values with plain getters, and abstract setters. VbpsIncludeTitlebarBindingImpl implements those
 * setters to store a value and schedule a rebind. The static inflate and bind helpers create a
 * binding for R.layout.vbps_include_titlebar or attach one to an inflated view, using the
 * library's default binding component unless one is passed.
 */
package com.norletec.projectionscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletec.projectionscreen.R;

/**
 * Binding for layout vbps_include_titlebar, the title bar the cast screens include as
 * includeTitle: back icon, centred title and an optional text button on the right.
 */
public abstract class VbpsIncludeTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Receives the clicks of ivLeftBack and tvTitleRight.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Text that a rebind writes into tvTitle; it may be null.
   */
  @Bindable
  protected String mTitleStr;

  /**
   * Text that a rebind writes into tvTitleRight; it may be null.
   */
  @Bindable
  protected String mTitleStrRight;

  /**
   * The subclass supplies the three views, already found in the inflated hierarchy, together with
   * its count of observed fields.
   */
  protected VbpsIncludeTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeftBack, TextView tvTitle, TextView tvTitleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftBack = ivLeftBack;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  /**
   * Implementations store the listener and mark it dirty, so the views only pick it up on the next
   * rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setTitleStr(@Nullable String titleStr);

  @Nullable
  public String getTitleStr() {
    return mTitleStr;
  }

  public abstract void setTitleStrRight(@Nullable String titleStrRight);

  @Nullable
  public String getTitleStrRight() {
    return mTitleStrRight;
  }

  @NonNull
  public static VbpsIncludeTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbpsIncludeTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the title bar layout into the given parent and returns its binding.
    return ViewDataBinding.<VbpsIncludeTitlebarBinding>inflateInternal(inflater, R.layout.vbps_include_titlebar, root, attachToRoot, component);
  }

  @NonNull
  public static VbpsIncludeTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbpsIncludeTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root is detached and its own layout parameters go
    // unresolved until it is added somewhere.
    return ViewDataBinding.<VbpsIncludeTitlebarBinding>inflateInternal(inflater, R.layout.vbps_include_titlebar, null, false, component);
  }

  /**
   * For a view that is already inflated from this layout, such as the included title bar.
   */
  public static VbpsIncludeTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbpsIncludeTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (VbpsIncludeTitlebarBinding)bind(component, view, R.layout.vbps_include_titlebar);
  }
}
