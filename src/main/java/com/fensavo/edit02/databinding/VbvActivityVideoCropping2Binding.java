/*
 * Declares the abstract binding for the video-cropping layout: final references to its views and
 * the included toolbar binding, a bindable click-listener slot, and static factories. The
 * factories inflate vbv_activity_video_cropping_2 or bind an existing view of it through the
 * Android data binding library. The constructor only stores what it is given, and applying the
 * listener is left to a subclass.
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public abstract class VbvActivityVideoCropping2Binding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout inProgress;

  /**
   * Nested binding of the included toolbar, not a view.
   */
  @NonNull
  public final ViewToolbarBinding include2;

  @NonNull
  public final CropVideoView mCropVideoView;

  @NonNull
  public final ImageView mIvPlay;

  @NonNull
  public final RadioButton r1;

  @NonNull
  public final RadioButton r2;

  @NonNull
  public final RadioButton r3;

  @NonNull
  public final RadioButton r4;

  @NonNull
  public final RadioButton r5;

  @NonNull
  public final RadioButton r6;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView spend;

  /**
   * Holds the listener last given to the subclass setter and stays null until then.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The arguments must arrive in this exact order. r1 to r6 share one type, as do duration and
   * spend, so a misordered call still compiles but binds the wrong views. _localFieldCount sizes
   * the base class's observed-field table.
   */
  protected VbvActivityVideoCropping2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView duration, LinearLayout inProgress, ViewToolbarBinding include2,
      CropVideoView mCropVideoView, ImageView mIvPlay, RadioButton r1, RadioButton r2,
      RadioButton r3, RadioButton r4, RadioButton r5, RadioButton r6, RadioGroup radioGroup,
      SeekBar seekBar, TextView spend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.inProgress = inProgress;
    this.include2 = include2;
    this.mCropVideoView = mCropVideoView;
    this.mIvPlay = mIvPlay;
    this.r1 = r1;
    this.r2 = r2;
    this.r3 = r3;
    this.r4 = r4;
    this.r5 = r5;
    this.r6 = r6;
    this.radioGroup = radioGroup;
    this.seekBar = seekBar;
    this.spend = spend;
  }

  /**
   * A subclass decides whether setting the listener also schedules a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbvActivityVideoCropping2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbvActivityVideoCropping2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbvActivityVideoCropping2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VbvActivityVideoCropping2Binding>inflateInternal(inflater, R.layout.vbv_activity_video_cropping_2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static VbvActivityVideoCropping2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<VbvActivityVideoCropping2Binding>inflateInternal(inflater, R.layout.vbv_activity_video_cropping_2, root, attachToRoot, component);
  }

  public static VbvActivityVideoCropping2Binding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout, and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbvActivityVideoCropping2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (VbvActivityVideoCropping2Binding)bind(component, view, R.layout.vbv_activity_video_cropping_2);
  }
}
