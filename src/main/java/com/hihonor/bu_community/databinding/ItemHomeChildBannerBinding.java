/*
 * View binding for item_home_child_banner that holds the RoundedConstraintLayout root and its
 * ClickImageView banner. Both inflate overloads end in bind, which finds the image view by id and
 * fails fast when the layout lacks it.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;

public final class ItemHomeChildBannerBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final ClickImageView ivBannerImg;

  private ItemHomeChildBannerBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ClickImageView ivBannerImg) {
    this.rootView = rootView;
    this.ivBannerImg = ivBannerImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChildBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChildBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself, so a null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_home_child_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChildBannerBinding bind(@NonNull View rootView) {
    int id = R.id.iv_banner_img;
    ClickImageView ivBannerImg = (ClickImageView) rootView.findViewById(id);
    if (ivBannerImg == null) {
      // The error message names the missing view by its resource name rather than its numeric id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root view to be a RoundedConstraintLayout; any other root type throws
    // ClassCastException.
    return new ItemHomeChildBannerBinding((RoundedConstraintLayout) rootView, ivBannerImg);
  }
}
