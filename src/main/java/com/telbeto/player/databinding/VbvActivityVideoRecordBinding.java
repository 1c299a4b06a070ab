/*
 * Declares the typed data-binding handle for the vbv_activity_video_record layout. It holds four
 * public final references: a frame container, a nested toolbar binding, a recycler list and a
 * warning text view, all set once by the subclass constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind ends in the base bind helper, so
 * callers get a concrete binding without naming the implementation class. Overloads with no
 * component argument supply DataBindingUtil's default component.
 */
package com.telbeto.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.databinding.ViewToolbarBinding;

import vuiu.tumivtierb.flio.R;

public abstract class VbvActivityVideoRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Holds a nested binding for an included layout rather than a plain view, so the toolbar's own
   * views are reached through this object.
   */
  @NonNull
  public final ViewToolbarBinding include3;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvWarn;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks; the
   * implementation passes 1, for the single included binding it watches.
   */
  protected VbvActivityVideoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ViewToolbarBinding include3, RecyclerView recycler,
      TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.include3 = include3;
    this.recycler = recycler;
    this.tvWarn = tvWarn;
  }

  @NonNull
  public static VbvActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbvActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VbvActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library pick the implementation class registered for this
    // layout.
    return ViewDataBinding.<VbvActivityVideoRecordBinding>inflateInternal(inflater, R.layout.vbv_activity_video_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VbvActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the inflated tree is returned detached and has no parent
    // layout params.
    return ViewDataBinding.<VbvActivityVideoRecordBinding>inflateInternal(inflater, R.layout.vbv_activity_video_record, null, false, component);
  }

  public static VbvActivityVideoRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbvActivityVideoRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from vbv_activity_video_record, because the base
    // bind picks the binding class by that layout id.
    return (VbvActivityVideoRecordBinding)bind(component, view, R.layout.vbv_activity_video_record);
  }
}
