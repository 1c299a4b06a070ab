/*
 * Declares the abstract binding for the video-compress layout: one final field per view or
 * included binding, a bindable click-listener slot, and static factories that inflate the layout
 * or bind an existing view through the Android data binding library. The constructor only stores
 * the references it is given, and a subclass decides how the listener is applied. Every factory
 * funnels into one of two calls, inflateInternal for new views or bind for existing ones, both
 * keyed by the same layout resource.
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

/**
 * The fields are final and set once in the constructor, so a binding cannot be pointed at other
 * views after creation.
 */
public abstract class VbvActivityVideoCompress2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final RadioGroup group01;

  @NonNull
  public final RadioGroup group02;

  @NonNull
  public final RadioGroup group03;

  /**
   * Holds the nested binding of the included toolbar layout rather than a view; the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ViewToolbarBinding include2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RadioButton radio01;

  @NonNull
  public final RadioButton radio02;

  @NonNull
  public final RadioButton radio03;

  @NonNull
  public final RadioButton radio04;

  @NonNull
  public final RadioButton radio05;

  @NonNull
  public final RadioButton radio06;

  @NonNull
  public final RadioButton radio07;

  @NonNull
  public final RadioButton radio08;

  @NonNull
  public final RadioButton radio09;

  @NonNull
  public final RadioButton radio10;

  @NonNull
  public final RadioButton radio11;

  @NonNull
  public final RadioButton radio12;

  @NonNull
  public final TextView setWay;

  @NonNull
  public final TextView setWay2;

  @NonNull
  public final TextView setWay3;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final VideoProgress videoProgress;

  @NonNull
  public final VideoView videoView;

  /**
   * Holds the listener last passed to the subclass setter and stays null until one is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * A caller must pass the arguments in exactly this order. Several share a type, such as the
   * twelve RadioButtons and seven TextViews, so swapping two would compile and silently bind the
   * wrong view. _localFieldCount sizes the base class's table of observed fields.
   */
  protected VbvActivityVideoCompress2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMore, ConstraintLayout conLayout, RadioGroup group01, RadioGroup group02,
      RadioGroup group03, ViewToolbarBinding include2, LinearLayout linearLayout3,
      RadioButton radio01, RadioButton radio02, RadioButton radio03, RadioButton radio04,
      RadioButton radio05, RadioButton radio06, RadioButton radio07, RadioButton radio08,
      RadioButton radio09, RadioButton radio10, RadioButton radio11, RadioButton radio12,
      TextView setWay, TextView setWay2, TextView setWay3, TextView textView12, TextView textView5,
      TextView tvRatio, TextView tvSize, VideoProgress videoProgress, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMore = clMore;
    this.conLayout = conLayout;
    this.group01 = group01;
    this.group02 = group02;
    this.group03 = group03;
    this.include2 = include2;
    this.linearLayout3 = linearLayout3;
    this.radio01 = radio01;
    this.radio02 = radio02;
    this.radio03 = radio03;
    this.radio04 = radio04;
    this.radio05 = radio05;
    this.radio06 = radio06;
    this.radio07 = radio07;
    this.radio08 = radio08;
    this.radio09 = radio09;
    this.radio10 = radio10;
    this.radio11 = radio11;
    this.radio12 = radio12;
    this.setWay = setWay;
    this.setWay2 = setWay2;
    this.setWay3 = setWay3;
    this.textView12 = textView12;
    this.textView5 = textView5;
    this.tvRatio = tvRatio;
    this.tvSize = tvSize;
    this.videoProgress = videoProgress;
    this.videoView = videoView;
  }

  /**
   * Implemented by the generated subclass. It is also what setVariable calls for ON_CLICK_LISTENER.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbvActivityVideoCompress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbvActivityVideoCompress2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbvActivityVideoCompress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root is detached.
    return ViewDataBinding.<VbvActivityVideoCompress2Binding>inflateInternal(inflater, R.layout.vbv_activity_video_compress_2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static VbvActivityVideoCompress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<VbvActivityVideoCompress2Binding>inflateInternal(inflater, R.layout.vbv_activity_video_compress_2, root, attachToRoot, component);
  }

  /**
   * Meant for a view already inflated from vbv_activity_video_compress_2.
   */
  public static VbvActivityVideoCompress2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbvActivityVideoCompress2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (VbvActivityVideoCompress2Binding)bind(component, view, R.layout.vbv_activity_video_compress_2);
  }
}
