/*
 * Exposes the views of vbv_activity_to_audio_2 as final fields, together with one bindable click
 * listener. These views include four ConstraintLayouts con01 to con04, four TextViews tv01 to
 * tv04, a platform VideoView, a VideoProgress widget and a nested toolbar binding. Static inflate
 * and bind methods create or attach an instance for that layout through the data binding library,
 * using the default binding component unless one is passed. setOnClickListener is abstract, so
 * which views receive the listener depends on the concrete subclass.
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.databinding.ViewToolbarBinding;
import com.fensavo.edit02.R;
import com.fensavo.edit02.widget.view.VideoProgress;

public abstract class VbvActivityToAudio2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con01;

  @NonNull
  public final ConstraintLayout con02;

  @NonNull
  public final ConstraintLayout con03;

  @NonNull
  public final ConstraintLayout con04;

  @NonNull
  public final ConstraintLayout conLayout;

  /**
   * Nested binding for the included toolbar; its views are reached through it and not through
   * fields here.
   */
  @NonNull
  public final ViewToolbarBinding include2;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  /**
   * A widget from this project, distinct from the platform VideoView below.
   */
  @NonNull
  public final VideoProgress videoProgress;

  @NonNull
  public final VideoView videoView;

  /**
   * Bindable field read by getOnClickListener; only subclasses write it, through
   * setOnClickListener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Argument order must match the order in which the subclass passes views; _localFieldCount
   * counts the fields the base class observes for changes.
   */
  protected VbvActivityToAudio2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con01, ConstraintLayout con02, ConstraintLayout con03,
      ConstraintLayout con04, ConstraintLayout conLayout, ViewToolbarBinding include2,
      TextView textView17, TextView tv01, TextView tv02, TextView tv03, TextView tv04,
      VideoProgress videoProgress, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con01 = con01;
    this.con02 = con02;
    this.con03 = con03;
    this.con04 = con04;
    this.conLayout = conLayout;
    this.include2 = include2;
    this.textView17 = textView17;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.videoProgress = videoProgress;
    this.videoView = videoView;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Implemented by the concrete binding, which decides which of these views get the listener and
   * when.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Uses the default binding component; root supplies layout parameters and becomes the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static VbvActivityToAudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbvActivityToAudio2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VbvActivityToAudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of the inflate overloads, using the vbv_activity_to_audio_2 layout id.
    return ViewDataBinding.<VbvActivityToAudio2Binding>inflateInternal(inflater, R.layout.vbv_activity_to_audio_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VbvActivityToAudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VbvActivityToAudio2Binding>inflateInternal(inflater, R.layout.vbv_activity_to_audio_2, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static VbvActivityToAudio2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbvActivityToAudio2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so view must have come from vbv_activity_to_audio_2.
    return (VbvActivityToAudio2Binding)bind(component, view, R.layout.vbv_activity_to_audio_2);
  }
}
