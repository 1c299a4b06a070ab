/*
 * Holds the audio screen layout's views as final fields, plus one bindable click listener, and
 * offers static factories that inflate or bind that layout. Every factory ends in the base class's
 * inflateInternal or bind with R.layout.vbps_activity_audio_screen. The concrete subclass stores
 * the listener and wires it to the views. Callers read the views straight from these fields once
 * inflation or binding returns.
 */
package com.norletec.projectionscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletec.projectionscreen.R;

/**
 * Binding for layout vbps_activity_audio_screen: device and file name, elapsed time, progress
 * and duration, and the playback and volume buttons.
 */
public abstract class VbpsActivityAudioScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView end;

  /**
   * A nested binding rather than a view; the title bar's own views and listener are reached
   * through it.
   */
  @NonNull
  public final VbpsIncludeTitlebarBinding includeTitle;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivVolumeAdd;

  @NonNull
  public final ImageView ivVolumeReduce;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMediaName;

  /**
   * Receives the clicks of the six buttons and is handed on to includeTitle for its back icon.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks, and the
   * subclass passes 1, for includeTitle. The views arrive already located and are only stored
   * here.
   */
  protected VbpsActivityAudioScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView end, VbpsIncludeTitlebarBinding includeTitle,
      ImageView ivDevice, ImageView ivLast, ImageView ivNext, ImageView ivPlay, ImageView ivStop,
      ImageView ivVolumeAdd, ImageView ivVolumeReduce, SeekBar progress, TextView start,
      TextView tvDeviceName, TextView tvMediaName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.end = end;
    this.includeTitle = includeTitle;
    this.ivDevice = ivDevice;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivStop = ivStop;
    this.ivVolumeAdd = ivVolumeAdd;
    this.ivVolumeReduce = ivVolumeReduce;
    this.progress = progress;
    this.start = start;
    this.tvDeviceName = tvDeviceName;
    this.tvMediaName = tvMediaName;
  }

  /**
   * Abstract so that the subclass can mark the listener dirty and schedule a rebind when it is
   * set; writing the field alone would never reach the views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns the last listener passed in, or null before any has been set.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbpsActivityAudioScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Passing a parent with attachToRoot false gives the root
    // its layout params without adding it to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads let a caller supply its own binding component instead of the default.
   */
  @Deprecated
  @NonNull
  public static VbpsActivityAudioScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbpsActivityAudioScreenBinding>inflateInternal(inflater, R.layout.vbps_activity_audio_screen, root, attachToRoot, component);
  }

  @NonNull
  public static VbpsActivityAudioScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the
    // caller must add the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbpsActivityAudioScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VbpsActivityAudioScreenBinding>inflateInternal(inflater, R.layout.vbps_activity_audio_screen, null, false, component);
  }

  /**
   * The view must be the root of an already inflated vbps_activity_audio_screen layout.
   */
  public static VbpsActivityAudioScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbpsActivityAudioScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VbpsActivityAudioScreenBinding)bind(component, view, R.layout.vbps_activity_audio_screen);
  }
}
