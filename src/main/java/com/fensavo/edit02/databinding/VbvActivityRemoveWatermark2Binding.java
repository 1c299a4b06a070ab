/*
 * Exposes the views of the vbv_activity_remove_watermark_2 layout as final fields and holds one
 * bindable click listener. The static inflate and bind methods create an instance for that layout,
 * or attach one to an existing view, through the data binding library. The concrete subclass
 * supplies setOnClickListener and the rebinding logic. The toolbar is kept as its own nested
 * binding, include2, rather than as a plain view.
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.databinding.ViewToolbarBinding;
import com.fensavo.edit02.R;
import com.fensavo.edit02.widget.view.cropview.window.CropVideoView;

public abstract class VbvActivityRemoveWatermark2Binding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout inProgress;

  /**
   * Nested binding for the included toolbar layout, so the toolbar's views are reached through
   * include2 and not through fields here.
   */
  @NonNull
  public final ViewToolbarBinding include2;

  @NonNull
  public final CropVideoView mCropVideoView;

  @NonNull
  public final ImageView mIvPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView spend;

  /**
   * Read by getOnClickListener and written only through the subclass setter, which later applies
   * it to the play icon during binding.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Receives views the subclass has already looked up; _localFieldCount tells the base class how
   * many observed fields, here the toolbar binding, it must track.
   */
  protected VbvActivityRemoveWatermark2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView duration, LinearLayout inProgress,
      ViewToolbarBinding include2, CropVideoView mCropVideoView, ImageView mIvPlay,
      SeekBar seekBar, TextView spend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.inProgress = inProgress;
    this.include2 = include2;
    this.mCropVideoView = mCropVideoView;
    this.mIvPlay = mIvPlay;
    this.seekBar = seekBar;
    this.spend = spend;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Implementations store the listener and schedule a rebind instead of touching the views at
   * once.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Uses the default binding component; root supplies layout parameters and becomes the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static VbvActivityRemoveWatermark2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbvActivityRemoveWatermark2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VbvActivityRemoveWatermark2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the vbv_activity_remove_watermark_2 layout id.
    return ViewDataBinding.<VbvActivityRemoveWatermark2Binding>inflateInternal(inflater, R.layout.vbv_activity_remove_watermark_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VbvActivityRemoveWatermark2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VbvActivityRemoveWatermark2Binding>inflateInternal(inflater, R.layout.vbv_activity_remove_watermark_2, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static VbvActivityRemoveWatermark2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbvActivityRemoveWatermark2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from vbv_activity_remove_watermark_2.
    return (VbvActivityRemoveWatermark2Binding)bind(component, view, R.layout.vbv_activity_remove_watermark_2);
  }
}
