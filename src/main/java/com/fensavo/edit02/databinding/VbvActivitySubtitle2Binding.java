/*
 * Exposes the views of vbv_activity_subtitle_2 as final fields, together with one bindable click
 * listener. Among these views are a GlVideoView inside a RelativeLayout, a StickerView, a text
 * input, two seek bars, and play and pause icons. The inflate and bind factories create or attach
 * an instance for that layout through the data binding library. The concrete subclass implements
 * setOnClickListener and applies the listener to four of these views during binding.
 */
package com.fensavo.edit02.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.marvhong.videoeffect.GlVideoView;
import com.brarefen.common.databinding.ViewToolbarBinding;
import com.fensavo.edit02.R;
import com.xiaopo.flying.sticker.StickerView;
import com.xw.repo.BubbleSeekBar;

public abstract class VbvActivitySubtitle2Binding extends ViewDataBinding {
  /**
   * One of the four views that receive the bound click listener, along with icPause, icPlay and
   * ivAdd.
   */
  @NonNull
  public final ConstraintLayout clColor;

  @NonNull
  public final TextView duration;

  @NonNull
  public final EditText etText;

  @NonNull
  public final GlVideoView glsurfaceview;

  @NonNull
  public final ImageView icPause;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final LinearLayout inProgress;

  /**
   * Nested binding for the included toolbar layout; its views are reached through it and not
   * through fields here.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final NestedScrollView linearLayout6;

  @NonNull
  public final RelativeLayout rlTuya;

  /**
   * A platform SeekBar; seekbar below is a different view, a BubbleSeekBar under its own id, and
   * only the letter case tells the two fields apart.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final BubbleSeekBar seekbar;

  @NonNull
  public final TextView spend;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Bindable, so the subclass setter's notifyPropertyChanged reaches observers; read back through
   * getOnClickListener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameter order must match the casts in the subclass constructor, which take these views from
   * scattered array indices; _localFieldCount counts observed fields such as the toolbar binding.
   */
  protected VbvActivitySubtitle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clColor, TextView duration, EditText etText, GlVideoView glsurfaceview,
      ImageView icPause, ImageView icPlay, LinearLayout inProgress, ViewToolbarBinding include,
      ImageView ivAdd, RelativeLayout layoutSurfaceView, NestedScrollView linearLayout6,
      RelativeLayout rlTuya, SeekBar seekBar, BubbleSeekBar seekbar, TextView spend,
      StickerView stickerView, TextView textView8, TextView textView9, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clColor = clColor;
    this.duration = duration;
    this.etText = etText;
    this.glsurfaceview = glsurfaceview;
    this.icPause = icPause;
    this.icPlay = icPlay;
    this.inProgress = inProgress;
    this.include = include;
    this.ivAdd = ivAdd;
    this.layoutSurfaceView = layoutSurfaceView;
    this.linearLayout6 = linearLayout6;
    this.rlTuya = rlTuya;
    this.seekBar = seekBar;
    this.seekbar = seekbar;
    this.spend = spend;
    this.stickerView = stickerView;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view = view;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Uses the default binding component; root supplies layout parameters and becomes the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static VbvActivitySubtitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbvActivitySubtitle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no container layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VbvActivitySubtitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the vbv_activity_subtitle_2 layout id.
    return ViewDataBinding.<VbvActivitySubtitle2Binding>inflateInternal(inflater, R.layout.vbv_activity_subtitle_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VbvActivitySubtitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VbvActivitySubtitle2Binding>inflateInternal(inflater, R.layout.vbv_activity_subtitle_2, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static VbvActivitySubtitle2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbvActivitySubtitle2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from vbv_activity_subtitle_2.
    return (VbvActivitySubtitle2Binding)bind(component, view, R.layout.vbv_activity_subtitle_2);
  }
}
