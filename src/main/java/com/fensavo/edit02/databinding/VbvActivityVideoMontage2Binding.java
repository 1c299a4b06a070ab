/*
 * Declares the typed references and static factories for the video-montage screen layout,
 * vbv_activity_video_montage_2. The generated subclass supplies the nine references through the
 * constructor and implements setOnClickListener. The inflate overloads create the views from the
 * layout, and the bind overloads wrap a tree that was already inflated from it.
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brarefen.common.databinding.ViewToolbarBinding;
import com.fensavo.edit02.R;
import com.fensavo.edit02.widget.view.VideoProgress;

public abstract class VbvActivityVideoMontage2Binding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final FrameLayout icAdd;

  @NonNull
  public final ImageView icClose;

  /**
   * Holds a binding for the included toolbar layout rather than a view. The subclass forwards
   * invalidation, the lifecycle owner and binding passes to it.
   */
  @NonNull
  public final ViewToolbarBinding include6;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RoundedImageView roundImage;

  @NonNull
  public final VideoProgress videoProgress;

  @NonNull
  public final VideoView videoView;

  /**
   * Written by the subclass's setOnClickListener and returned by getOnClickListener. The
   * subclass's executeBindings does not read it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each field is assigned exactly as passed, and the subclass does the casts from its bindings
   * array.
   */
  protected VbvActivityVideoMontage2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView duration, LinearLayout footer, FrameLayout icAdd,
      ImageView icClose, ViewToolbarBinding include6, RecyclerView recycler,
      RoundedImageView roundImage, VideoProgress videoProgress, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.footer = footer;
    this.icAdd = icAdd;
    this.icClose = icClose;
    this.include6 = include6;
    this.recycler = recycler;
    this.roundImage = roundImage;
    this.videoProgress = videoProgress;
    this.videoView = videoView;
  }

  /**
   * The subclass implementation only stores the listener. It sets no dirty bit and requests no
   * rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbvActivityVideoMontage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbvActivityVideoMontage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbvActivityVideoMontage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the montage layout and builds the binding for it in one step.
    return ViewDataBinding.<VbvActivityVideoMontage2Binding>inflateInternal(inflater, R.layout.vbv_activity_video_montage_2, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static VbvActivityVideoMontage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<VbvActivityVideoMontage2Binding>inflateInternal(inflater, R.layout.vbv_activity_video_montage_2, null, false, bindingComponent);
  }

  /**
   * The view must be the root of a tree inflated from this layout for the cast in the two-argument
   * form to hold.
   */
  public static VbvActivityVideoMontage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbvActivityVideoMontage2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (VbvActivityVideoMontage2Binding)bind(bindingComponent, view, R.layout.vbv_activity_video_montage_2);
  }
}
