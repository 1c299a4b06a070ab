/*
 * Declares the nine views of vba_activity_transformation and the one click-listener variable, and
 * provides inflate and bind entry points for that layout. The subclass constructor sets every view
 * field once, and the final modifier keeps them from changing afterwards. The listener is stored
 * here but reaches the views only when the subclass rebinds, so a caller sets it once and the next
 * pass spreads it to the clickable views.
 */
package com.brinelin.projectionscreen03.databinding;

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

import vuiu.tumivtierb.flio.R;

/**
 * Binding for the audio converter: back button, file name, pre-listen controls (play button, seek
 * bar, elapsed and total time), the output-format row and the save button.
 */
public abstract class VbaActivityTransformationBinding extends ViewDataBinding {
  /**
   * Receives the shared listener, as ivBack, ivPlay and tvSave do. The seek bar and the other text
   * views get nothing from this binding.
   */
  @NonNull
  public final LinearLayout con05;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Located only, by id. The binding attaches no listener or value to it.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tv05;

  /**
   * tvCurrentTotal, tvDurationTotal, tvName02 and tv05 are located here, but no text is bound to
   * them through this class.
   */
  @NonNull
  public final TextView tvCurrentTotal;

  @NonNull
  public final TextView tvDurationTotal;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvSave;

  /**
   * Bindable so a change is reported as property 5 (onClickListener) and triggers a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass passes 0 as the local field count because this layout observes no objects. The
   * argument order must match the subclass's slot casts.
   */
  protected VbaActivityTransformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout con05, ImageView ivBack, ImageView ivPlay, SeekBar seekBar, TextView tv05,
      TextView tvCurrentTotal, TextView tvDurationTotal, TextView tvName02, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con05 = con05;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.tv05 = tv05;
    this.tvCurrentTotal = tvCurrentTotal;
    this.tvDurationTotal = tvDurationTotal;
    this.tvName02 = tvName02;
    this.tvSave = tvSave;
  }

  /**
   * One listener for all clickable views; null detaches it at the next rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the stored value, which may not yet be on the views if a rebind is still pending.
    return mOnClickListener;
  }

  @NonNull
  public static VbaActivityTransformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbaActivityTransformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VbaActivityTransformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding from the new view. When
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<VbaActivityTransformationBinding>inflateInternal(inflater, R.layout.vba_activity_transformation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VbaActivityTransformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so it gets no layout params from one.
    return ViewDataBinding.<VbaActivityTransformationBinding>inflateInternal(inflater, R.layout.vba_activity_transformation, null, false, component);
  }

  public static VbaActivityTransformationBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument form below does the lookup for the layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityTransformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of vba_activity_transformation.
    return (VbaActivityTransformationBinding)bind(component, view, R.layout.vba_activity_transformation);
  }
}
