/*
 * Declares typed handles to the history screen's toolbar include, RecyclerView and warning
 * TextView. It also provides static inflate and bind entry points that hand the
 * activity_format_history layout to ViewDataBinding. The concrete subclass supplies the views and
 * has no variables to bind.
 */
package com.brinelin.projectionscreen03.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.databinding.ViewToolbarBinding;

import vuiu.tumivtierb.flio.R;

/**
 * Binding for the conversion history: toolbar include, the record list and the empty-list warning.
 */
public abstract class ActivityFormatHistoryBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout; its rebinds run as part of this binding's rebinds.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvWarn;

  /**
   * Each view is assigned once from the subclass's mapped slots, and _localFieldCount is passed
   * through to ViewDataBinding.
   */
  protected ActivityFormatHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding toolbar, RecyclerView recycler, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recycler = recycler;
    this.tvWarn = tvWarn;
  }

  @NonNull
  public static ActivityFormatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; attachToRoot true adds the inflated root to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFormatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFormatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<ActivityFormatHistoryBinding>inflateInternal(inflater, R.layout.activity_format_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFormatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFormatHistoryBinding>inflateInternal(inflater, R.layout.activity_format_history, null, false, component);
  }

  public static ActivityFormatHistoryBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from activity_format_history, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFormatHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_format_history.
    return (ActivityFormatHistoryBinding)bind(component, view, R.layout.activity_format_history);
  }
}
