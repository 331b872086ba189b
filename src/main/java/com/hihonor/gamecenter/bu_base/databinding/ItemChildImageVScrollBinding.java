/*
 * Binds the item_child_image_v_scroll layout: a rounded root holding a cover ClickImageView and an
 * HwImageView. inflate builds the tree and passes it to bind. bind finds both children by id and
 * returns a binding only when both exist. Otherwise it throws a NullPointerException naming the
 * first id that could not be found.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ItemChildImageVScrollBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final ClickImageView ivImageCover;

  /**
   * This HwImageView is checked second, so it is reported as missing only when iv_image_cover was
   * found.
   */
  @NonNull
  public final HwImageView ivVideoPlay;

  private ItemChildImageVScrollBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ClickImageView ivImageCover, @NonNull HwImageView ivVideoPlay) {
    this.rootView = rootView;
    this.ivImageCover = ivImageCover;
    this.ivVideoPlay = ivVideoPlay;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildImageVScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied here by addView rather than by the inflater, so a true value needs a
   * non-null parent.
   */
  @NonNull
  public static ItemChildImageVScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_image_v_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_image_cover before iv_video_play. If both are absent, the message names
   * iv_image_cover, because the first failure leaves the labeled block.
   */
  @NonNull
  public static ItemChildImageVScrollBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_image_cover;
      ClickImageView ivImageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCover == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      HwImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      // The root cast comes only after both lookups pass, so a root that is not a
      // RoundedConstraintLayout raises ClassCastException only when both children exist.
      return new ItemChildImageVScrollBinding((RoundedConstraintLayout) rootView, ivImageCover,
          ivVideoPlay);
    }
    // id holds the id whose lookup failed. getResourceName renders it as a package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
