/*
 * Binds the item_child_image_h_scroll layout, whose rounded root holds a single ClickImageView.
 * inflate builds the tree, and bind checks that one child. Because there is only one lookup, a
 * missing view throws at once, with no labeled block to break out of.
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

public final class ItemChildImageHScrollBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final ClickImageView ivImageCoverH;

  private ItemChildImageHScrollBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ClickImageView ivImageCoverH) {
    this.rootView = rootView;
    this.ivImageCoverH = ivImageCoverH;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildImageHScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent for layout params but never lets the inflater attach; passing true
   * for attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ItemChildImageHScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_image_h_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call returns a new binding. The root is cast to RoundedConstraintLayout only after the
   * child is found, so a missing child is reported before a wrong root type would be.
   */
  @NonNull
  public static ItemChildImageHScrollBinding bind(@NonNull View rootView) {
    int id = R.id.iv_image_cover_h;
    ClickImageView ivImageCoverH = ViewBindings.findChildViewById(rootView, id);
    if (ivImageCoverH == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ItemChildImageHScrollBinding((RoundedConstraintLayout) rootView, ivImageCoverH);
  }
}
