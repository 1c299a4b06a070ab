/*
 * Holds typed references to the views of the vbv_activity_emoji_2 layout plus one bindable click
 * listener, and offers static entry points that either inflate that layout or bind a view already
 * inflated from it. Every inflate and bind path ends in the ViewDataBinding base with this
 * layout's resource id, and the result is returned as this type. The listener lives in a protected
 * field: subclasses fill it through the abstract setter, and the getter reads the same field back.
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.marvhong.videoeffect.GlVideoView;
import com.brarefen.common.databinding.ViewToolbarBinding;
import com.fensavo.edit02.R;

public abstract class VbvActivityEmoji2Binding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final GlVideoView glsurfaceview;

  @NonNull
  public final ImageView icPause;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final LinearLayout inProgress;

  /**
   * A nested binding for the included toolbar layout rather than a plain view, so the toolbar's
   * own views and bindings are reached through this object.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final RelativeLayout llSt;

  @NonNull
  public final RelativeLayout rlTuya;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView spend;

  @NonNull
  public final TextView tvHintDelete;

  /**
   * Marked Bindable so its property id can be announced with notifyPropertyChanged when the setter
   * runs; it is null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Takes views the subclass has already located and stores them in the final fields;
   * _localFieldCount is how many observable fields the base class tracks for change callbacks.
   */
  protected VbvActivityEmoji2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView duration, GlVideoView glsurfaceview, ImageView icPause, ImageView icPlay,
      LinearLayout inProgress, ViewToolbarBinding include, RelativeLayout layoutSurfaceView,
      LinearLayout linearLayout6, RelativeLayout llSt, RelativeLayout rlTuya,
      NestedScrollView scrollView, SeekBar seekBar, TextView spend, TextView tvHintDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.glsurfaceview = glsurfaceview;
    this.icPause = icPause;
    this.icPlay = icPlay;
    this.inProgress = inProgress;
    this.include = include;
    this.layoutSurfaceView = layoutSurfaceView;
    this.linearLayout6 = linearLayout6;
    this.llSt = llSt;
    this.rlTuya = rlTuya;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.spend = spend;
    this.tvHintDelete = tvHintDelete;
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind, so the icons pick it
   * up on the next binding pass rather than immediately.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated root is added to
   * root, as with LayoutInflater.
   */
  @NonNull
  public static VbvActivityEmoji2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbvActivityEmoji2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbvActivityEmoji2Binding>inflateInternal(inflater, R.layout.vbv_activity_emoji_2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static VbvActivityEmoji2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbvActivityEmoji2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VbvActivityEmoji2Binding>inflateInternal(inflater, R.layout.vbv_activity_emoji_2, null, false, component);
  }

  /**
   * The view must come from vbv_activity_emoji_2; the base bind result is cast to this type.
   */
  public static VbvActivityEmoji2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbvActivityEmoji2Binding bind(@NonNull View view, @Nullable Object component) {
    return (VbvActivityEmoji2Binding)bind(component, view, R.layout.vbv_activity_emoji_2);
  }
}
