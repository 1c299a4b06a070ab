/*
 * Declares the three views of vba_dialog_wave_loading and the inflate and bind entry points for
 * it. Unlike the screens with click listeners, it has no bindable variable. Whoever holds the
 * binding reads and writes the progress bar and texts directly through these fields.
 */
package com.brinelin.projectionscreen03.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vuiu.tumivtierb.flio.R;

/**
 * Binding for the conversion progress dialog: the progress bar, the percentage and the state line.
 */
public abstract class VbaDialogWaveLoadingBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor and final afterwards, as are tvProgress and tvState.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvState;

  /**
   * The subclass passes 0 as the local field count because nothing is observed.
   */
  protected VbaDialogWaveLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView tvProgress, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvState = tvState;
  }

  @NonNull
  public static VbaDialogWaveLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbaDialogWaveLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VbaDialogWaveLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding from the new view. When
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<VbaDialogWaveLoadingBinding>inflateInternal(inflater, R.layout.vba_dialog_wave_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VbaDialogWaveLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so it gets no layout params from one.
    return ViewDataBinding.<VbaDialogWaveLoadingBinding>inflateInternal(inflater, R.layout.vba_dialog_wave_loading, null, false, component);
  }

  public static VbaDialogWaveLoadingBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument form below does the lookup for the layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaDialogWaveLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of vba_dialog_wave_loading.
    return (VbaDialogWaveLoadingBinding)bind(component, view, R.layout.vba_dialog_wave_loading);
  }
}
