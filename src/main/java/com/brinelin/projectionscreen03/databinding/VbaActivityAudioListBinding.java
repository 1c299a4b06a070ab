/*
 * Declares the views of vba_activity_audio_list and the one listener variable, and gives static
 * inflate and bind methods that return the binding for that layout. The subclass constructor fills
 * the public fields once. The listener is stored here and reaches the confirm button only when the
 * subclass next rebinds.
 */
package com.brinelin.projectionscreen03.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.databinding.ViewToolbarBinding;

import vuiu.tumivtierb.flio.R;

/**
 * Binding for the audio picker: the toolbar include, the audio list, the empty-list warning and
 * the confirm button that takes the click listener.
 */
public abstract class VbaActivityAudioListBinding extends ViewDataBinding {
  /**
   * Holds the included toolbar's binding rather than a view; the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvWarn;

  /**
   * Bindable so a change is reported as property 5 (onClickListener) and triggers a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount sizes the base class's table of observed objects. The subclass passes 1, for
   * the toolbar binding.
   */
  protected VbaActivityAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding toolbar, RecyclerView recycler, TextView tvConfirm, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recycler = recycler;
    this.tvConfirm = tvConfirm;
    this.tvWarn = tvWarn;
  }

  /**
   * One listener for all clickable views; null detaches it at the next rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the stored value even before the pending rebind has put it on tvConfirm.
    return mOnClickListener;
  }

  @NonNull
  public static VbaActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads pass the default binding component to the deprecated overloads, which do
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbaActivityAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VbaActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding from the new view. When
    // attachToRoot is false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<VbaActivityAudioListBinding>inflateInternal(inflater, R.layout.vba_activity_audio_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VbaActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so it gets no layout params from one.
    return ViewDataBinding.<VbaActivityAudioListBinding>inflateInternal(inflater, R.layout.vba_activity_audio_list, null, false, component);
  }

  public static VbaActivityAudioListBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument form below does the lookup for the layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityAudioListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of vba_activity_audio_list.
    return (VbaActivityAudioListBinding)bind(component, view, R.layout.vba_activity_audio_list);
  }
}
