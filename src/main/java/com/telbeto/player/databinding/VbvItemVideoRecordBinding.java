/*
 * View-binding holder for one item row of vbv_item_video_record: a ConstraintLayout root, two
 * image views and three text views. inflate builds the view tree and hands it to bind. bind looks
 * up each child by id in a fixed order and stops at the first id it cannot find, throwing with
 * that id's resource name. The child fields are public final, so callers read them directly once
 * binding succeeds.
 */
package com.telbeto.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import vuiu.tumivtierb.flio.R;

public final class VbvItemVideoRecordBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime02;

  private VbvItemVideoRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImage, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTime02) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTime02 = tvTime02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VbvItemVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbvItemVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params; the view is added
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.vbv_item_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VbvItemVideoRecordBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id before searching, so a break leaves id pointing at
    // the missing view. For example, if iv_image is absent, id is R.id.iv_image and the message
    // names it.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_02;
      TextView tvTime02 = rootView.findViewById(id);
      if (tvTime02 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind requires the layout's top view to be one.
      return new VbvItemVideoRecordBinding((ConstraintLayout) rootView, ivDelete, ivImage, tvName,
          tvTime, tvTime02);
    }
    // Reached only through a break; the name comes from getResourceName in the package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
