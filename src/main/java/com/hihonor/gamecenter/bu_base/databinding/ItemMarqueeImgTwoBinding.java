/*
 * Wraps an inflated marquee item whose LinearLayout root holds two image views, each with its own
 * rounded container, and exposes all four as fields. Callers either inflate the layout through
 * inflate, which always ends in bind, or pass an existing view straight to bind. bind looks up
 * each child by id and builds the holder only when all four are found; otherwise it throws, naming
 * the first missing id.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ItemMarqueeImgTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HwImageView image;

  @NonNull
  public final HwImageView image1;

  @NonNull
  public final RoundedConstraintLayout imageViewGroup;

  @NonNull
  public final RoundedConstraintLayout imageViewGroup1;

  private ItemMarqueeImgTwoBinding(@NonNull LinearLayout rootView, @NonNull HwImageView image,
      @NonNull HwImageView image1, @NonNull RoundedConstraintLayout imageViewGroup,
      @NonNull RoundedConstraintLayout imageViewGroup1) {
    this.rootView = rootView;
    this.image = image;
    this.image1 = image1;
    this.imageViewGroup = imageViewGroup;
    this.imageViewGroup1 = imageViewGroup1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarqueeImgTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarqueeImgTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching happens
    // separately below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.item_marquee_img_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarqueeImgTwoBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is absent; id then holds its resource id.
    int id;
    // Lookups run in field order, so only the first absent view is reported. For example, with
    // image1 and image_view_group both missing, id still holds image1 when the block is left.
    missingId: {
      id = R.id.image;
      HwImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      HwImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_view_group;
      RoundedConstraintLayout imageViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGroup == null) {
        break missingId;
      }

      id = R.id.image_view_group_1;
      RoundedConstraintLayout imageViewGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGroup1 == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout, or this cast fails.
      return new ItemMarqueeImgTwoBinding((LinearLayout) rootView, image, image1, imageViewGroup,
          imageViewGroup1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
