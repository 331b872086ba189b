/*
 * Binds the item_child_little_banner layout, whose rounded root holds one ClickImageView for the
 * banner image. inflate builds the tree and bind checks that single child. If the child is
 * missing, bind throws a NullPointerException with the child's resource name.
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

public final class ItemChildLittleBannerBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final ClickImageView ivBannerImg;

  private ItemChildLittleBannerBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ClickImageView ivBannerImg) {
    this.rootView = rootView;
    this.ivBannerImg = ivBannerImg;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildLittleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView after inflation, not by the inflater, so parent must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static ItemChildLittleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_little_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call creates a new binding. The root cast follows the child check, so a missing banner
   * image is reported even if the root has the wrong type.
   */
  @NonNull
  public static ItemChildLittleBannerBinding bind(@NonNull View rootView) {
    int id = R.id.iv_banner_img;
    ClickImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
    if (ivBannerImg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ItemChildLittleBannerBinding((RoundedConstraintLayout) rootView, ivBannerImg);
  }
}
