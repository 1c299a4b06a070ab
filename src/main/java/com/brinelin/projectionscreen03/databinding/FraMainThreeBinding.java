package com.brinelin.projectionscreen03.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vuiu.tumivtierb.flio.R;

/**
 * Binding for the format tab: four tiles (ic01 to ic04) that share one click listener, and
 * the container the ad SDK attaches to.
 */
public abstract class FraMainThreeBinding extends ViewDataBinding {
  /**
   * Found by id rather than by tag, so it never gets the shared listener.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView ic01;

  @NonNull
  public final TextView ic02;

  @NonNull
  public final TextView ic03;

  @NonNull
  public final TextView ic04;

  /**
   * Bindable so a change is reported as property 5 (onClickListener) and triggers a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameter order must match the slot casts in the implementation constructor.
   */
  protected FraMainThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView ic01, TextView ic02, TextView ic03, TextView ic04) {
    // The implementation passes 0: no local fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ic01 = ic01;
    this.ic02 = ic02;
    this.ic03 = ic03;
    this.ic04 = ic04;
  }

  /**
   * One listener for all clickable views; null detaches it at the next rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The deprecated four-argument form does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached to a parent; the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fra_main_three and binds it. With attachToRoot true, the root is added to root.
    return ViewDataBinding.<FraMainThreeBinding>inflateInternal(inflater, R.layout.fra_main_three, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a container.
    return ViewDataBinding.<FraMainThreeBinding>inflateInternal(inflater, R.layout.fra_main_three, null, false, component);
  }

  public static FraMainThreeBinding bind(@NonNull View view) {
    // The view must be the root of fra_main_three.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fra_main_three.
    return (FraMainThreeBinding)bind(component, view, R.layout.fra_main_three);
  }
}
