/*
 * Gives typed access to the activity_password_set layout through public final view fields,
 * including a FrameLayout named container and the included toolbar binding. The static inflate and
 * bind methods create an instance from a LayoutInflater or an existing view, resolving the default
 * component when none is passed. Subclasses must implement setOnClickListener to store the single
 * listener in mOnClickListener and apply it during their bindings pass. getOnClickListener reads
 * back that stored value.
 */
package com.telbeto.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.databinding.ViewToolbarBinding;

import vuiu.tumivtierb.flio.R;

public abstract class ActivityPasswordSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * A plain FrameLayout field. Anything placed inside it at runtime is reached through this view,
   * since it has no child fields here.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText et01;

  @NonNull
  public final EditText et02;

  @NonNull
  public final EditText et03;

  @NonNull
  public final EditText et04;

  @NonNull
  public final ImageView imageView3;

  /**
   * Binding of an included layout. Its views are accessed through this object.
   */
  @NonNull
  public final ViewToolbarBinding include3;

  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvOk;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Views are stored by position, with container third. Passing them in another order compiles
   * wherever the types match but puts views in the wrong fields.
   */
  protected ActivityPasswordSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, FrameLayout container,
      EditText et01, EditText et02, EditText et03, EditText et04, ImageView imageView3,
      ViewToolbarBinding include3, ImageView iv01, ImageView ivShow, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.container = container;
    this.et01 = et01;
    this.et02 = et02;
    this.et03 = et03;
    this.et04 = et04;
    this.imageView3 = imageView3;
    this.include3 = include3;
    this.iv01 = iv01;
    this.ivShow = ivShow;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvOk = tvOk;
  }

  /**
   * Implementations decide when the stored listener reaches the views. This method only declares
   * the contract.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Null until a listener has been set.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. attachToRoot decides whether the inflated view is
    // added to root or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding that belongs to this layout id.
    return ViewDataBinding.<ActivityPasswordSetBinding>inflateInternal(inflater, R.layout.activity_password_set, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityPasswordSetBinding>inflateInternal(inflater, R.layout.activity_password_set, null, false, component);
  }

  public static ActivityPasswordSetBinding bind(@NonNull View view) {
    // Attaches to a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from activity_password_set.
    return (ActivityPasswordSetBinding)bind(component, view, R.layout.activity_password_set);
  }
}
