/*
 * Exposes the views of the vbv_activity_filter_2 layout as final fields, together with a bindable
 * click listener, and supplies static methods to inflate the layout or to bind an existing view
 * tree to it. The inflate and bind overloads without a component argument fall through to the ones
 * that take one, supplying the default binding component, and those hand the layout id to the
 * ViewDataBinding base. Subclasses assign the listener through the abstract setter, and
 * getOnClickListener returns that same field.
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.marvhong.videoeffect.GlVideoView;
import com.brarefen.common.databinding.ViewToolbarBinding;
import com.fensavo.edit02.R;

public abstract class VbvActivityFilter2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView duration;

  @NonNull
  public final GlVideoView glsurfaceview;

  @NonNull
  public final HorizontalScrollView hsvEffect;

  @NonNull
  public final ImageView icPause;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final LinearLayout inProgress;

  /**
   * Binding object for the included toolbar layout; the toolbar's views are reached through it,
   * not directly from this class.
   */
  @NonNull
  public final ViewToolbarBinding include2;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final LinearLayout llEffectContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView spend;

  /**
   * Bindable, so its change can be broadcast by property id; null until a subclass setter assigns
   * it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Receives the views the subclass has resolved and keeps them; _localFieldCount sets how many
   * observable fields the base class watches.
   */
  protected VbvActivityFilter2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView duration, GlVideoView glsurfaceview,
      HorizontalScrollView hsvEffect, ImageView icPause, ImageView icPlay, LinearLayout inProgress,
      ViewToolbarBinding include2, LinearLayout layout, RelativeLayout layoutSurfaceView,
      LinearLayout llEffectContainer, SeekBar seekBar, TextView spend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.duration = duration;
    this.glsurfaceview = glsurfaceview;
    this.hsvEffect = hsvEffect;
    this.icPause = icPause;
    this.icPlay = icPlay;
    this.inProgress = inProgress;
    this.include2 = include2;
    this.layout = layout;
    this.layoutSurfaceView = layoutSurfaceView;
    this.llEffectContainer = llEffectContainer;
    this.seekBar = seekBar;
    this.spend = spend;
  }

  /**
   * Implementations assign the field, flag it dirty and schedule a rebind, so the icons receive
   * the listener on the next binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Fills in the default component; attachToRoot follows LayoutInflater rules for adding the new
   * root to root.
   */
  @NonNull
  public static VbvActivityFilter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbvActivityFilter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbvActivityFilter2Binding>inflateInternal(inflater, R.layout.vbv_activity_filter_2, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so root layout params are not resolved against a
   * container.
   */
  @NonNull
  public static VbvActivityFilter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbvActivityFilter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VbvActivityFilter2Binding>inflateInternal(inflater, R.layout.vbv_activity_filter_2, null, false, component);
  }

  /**
   * Meant for a view inflated from vbv_activity_filter_2; the base result is cast to this type.
   */
  public static VbvActivityFilter2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbvActivityFilter2Binding bind(@NonNull View view, @Nullable Object component) {
    return (VbvActivityFilter2Binding)bind(component, view, R.layout.vbv_activity_filter_2);
  }
}
