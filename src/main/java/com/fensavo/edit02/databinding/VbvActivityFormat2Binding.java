/*
 * Declares typed references to the views of the vbv_activity_format_2 layout, a nested toolbar
 * binding and a bindable click listener, and supplies static methods that inflate the layout or
 * bind an existing view tree to it. The overloads without a component argument pass along
 * DataBindingUtil's default component, and the ones with a component hand the layout id to the
 * ViewDataBinding base, so every path resolves the same layout. The listener is held in a
 * protected field assigned by a subclass through the abstract setter and read back by
 * getOnClickListener; this class itself holds no binding logic.
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.databinding.ViewToolbarBinding;
import com.fensavo.edit02.R;
import com.fensavo.edit02.widget.view.VideoProgress;

public abstract class VbvActivityFormat2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con02;

  @NonNull
  public final ConstraintLayout con03;

  @NonNull
  public final ConstraintLayout con04;

  @NonNull
  public final ConstraintLayout con05;

  @NonNull
  public final ConstraintLayout con06;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * Guideline is a ConstraintLayout helper that positions other views and is not drawn itself.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * Binding for the included toolbar layout; the toolbar's views and bindings are reached through
   * this object.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tv06;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final VideoProgress videoProgress;

  @NonNull
  public final VideoView videoView;

  /**
   * Bindable so subclasses can broadcast changes by property id; null until a listener is
   * assigned.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Stores the views a subclass has already resolved from the inflated tree; _localFieldCount
   * tells the base class how many observable fields to watch.
   */
  protected VbvActivityFormat2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con02, ConstraintLayout con03, ConstraintLayout con04,
      ConstraintLayout con05, ConstraintLayout con06, ConstraintLayout constraintLayout2,
      EditText etName, FrameLayout frameLayout2, Guideline guideline2, ViewToolbarBinding include,
      TextView textView7, TextView textView8, TextView tv02, TextView tv03, TextView tv04,
      TextView tv05, TextView tv06, TextView tvConfirm, VideoProgress videoProgress,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con02 = con02;
    this.con03 = con03;
    this.con04 = con04;
    this.con05 = con05;
    this.con06 = con06;
    this.constraintLayout2 = constraintLayout2;
    this.etName = etName;
    this.frameLayout2 = frameLayout2;
    this.guideline2 = guideline2;
    this.include = include;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tv06 = tv06;
    this.tvConfirm = tvConfirm;
    this.videoProgress = videoProgress;
    this.videoView = videoView;
  }

  /**
   * A subclass supplies the body that stores the listener and arranges for the views to receive it
   * on a later binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns whatever the setter last stored, which may be null.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Adds the default binding component; attachToRoot decides, as with LayoutInflater, whether the
   * new root joins root.
   */
  @NonNull
  public static VbvActivityFormat2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbvActivityFormat2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbvActivityFormat2Binding>inflateInternal(inflater, R.layout.vbv_activity_format_2, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so root layout params are not resolved against a container.
   */
  @NonNull
  public static VbvActivityFormat2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbvActivityFormat2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VbvActivityFormat2Binding>inflateInternal(inflater, R.layout.vbv_activity_format_2, null, false, component);
  }

  /**
   * The view must be the root of a vbv_activity_format_2 inflation; the base result is cast to
   * this type.
   */
  public static VbvActivityFormat2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument bind but with an explicit component, which may be null.
   */
  @Deprecated
  public static VbvActivityFormat2Binding bind(@NonNull View view, @Nullable Object component) {
    return (VbvActivityFormat2Binding)bind(component, view, R.layout.vbv_activity_format_2);
  }
}
