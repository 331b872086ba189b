/*
 * Wraps the child banner layout of a post detail item: a FrameLayout root holding one image view.
 * inflate builds the layout under an optional parent and passes it to bind. bind finds the image
 * by id and returns the holder, or throws naming the id when the image is absent.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ItemPostDetailChildBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HwImageView ivBannerImg;

  private ItemPostDetailChildBannerBinding(@NonNull FrameLayout rootView,
      @NonNull HwImageView ivBannerImg) {
    this.rootView = rootView;
    this.ivBannerImg = ivBannerImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailChildBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailChildBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since the root is added to it by
    // hand after inflating with attach off.
    View root = inflater.inflate(R.layout.item_post_detail_child_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailChildBannerBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is absent; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_banner_img;
      HwImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImg == null) {
        break missingId;
      }

      // The root is cast, so it must be a FrameLayout even though only the image was checked.
      return new ItemPostDetailChildBannerBinding((FrameLayout) rootView, ivBannerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
