/*
 * Declares the typed view references and static factories for the video-duration screen layout,
 * vbv_activity_video_duration_2. The generated subclass supplies the views through the constructor
 * and implements setOnClickListener. The inflate overloads create the views from the layout, and
 * the bind overloads attach to a view tree that was already inflated from it. The listener is kept
 * in a bindable field that the subclass reads when it binds.
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.marvhong.videoeffect.GlVideoView;
import com.brarefen.common.databinding.ViewToolbarBinding;
import com.fensavo.edit02.R;

public abstract class VbvActivityVideoDuration2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView duration;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GlVideoView glsurfaceview;

  @NonNull
  public final ImageView icPause;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final LinearLayout inProgress;

  /**
   * Holds the binding of the included toolbar layout, not a view. The subclass forwards
   * invalidation, the lifecycle owner and binding passes to it.
   */
  @NonNull
  public final ViewToolbarBinding include2;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final LinearLayout llTrimContainer;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlSurfaceView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView spend;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvShootTip;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Written by the subclass's setOnClickListener and read by its executeBindings, which hands it
   * to the pause and play images. It stays null until a listener is given.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each argument is stored as given, and the subclass does the casts from its bindings array.
   * _localFieldCount tells the base class how many observed local fields the subclass has.
   */
  protected VbvActivityVideoDuration2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView duration, FrameLayout frameLayout, GlVideoView glsurfaceview,
      ImageView icPause, ImageView icPlay, LinearLayout inProgress, ViewToolbarBinding include2,
      LinearLayout llSeekBar, LinearLayout llTrimContainer, ImageView positionIcon,
      RecyclerView recycler, RelativeLayout rlSurfaceView, SeekBar seekBar, TextView spend,
      TextView tvEndTime, TextView tvShootTip, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.duration = duration;
    this.frameLayout = frameLayout;
    this.glsurfaceview = glsurfaceview;
    this.icPause = icPause;
    this.icPlay = icPlay;
    this.inProgress = inProgress;
    this.include2 = include2;
    this.llSeekBar = llSeekBar;
    this.llTrimContainer = llTrimContainer;
    this.positionIcon = positionIcon;
    this.recycler = recycler;
    this.rlSurfaceView = rlSurfaceView;
    this.seekBar = seekBar;
    this.spend = spend;
    this.tvEndTime = tvEndTime;
    this.tvShootTip = tvShootTip;
    this.tvStartTime = tvStartTime;
  }

  /**
   * The subclass stores the listener and schedules a rebind, so the listener reaches the views at
   * the next binding pass rather than at once.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbvActivityVideoDuration2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set on DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbvActivityVideoDuration2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbvActivityVideoDuration2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and builds the binding for it. With attachToRoot true,
    // the new tree is added to root and the binding is still returned.
    return ViewDataBinding.<VbvActivityVideoDuration2Binding>inflateInternal(inflater, R.layout.vbv_activity_video_duration_2, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static VbvActivityVideoDuration2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<VbvActivityVideoDuration2Binding>inflateInternal(inflater, R.layout.vbv_activity_video_duration_2, null, false, bindingComponent);
  }

  public static VbvActivityVideoDuration2Binding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout, because the two-argument form
    // casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbvActivityVideoDuration2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (VbvActivityVideoDuration2Binding)bind(bindingComponent, view, R.layout.vbv_activity_video_duration_2);
  }
}
