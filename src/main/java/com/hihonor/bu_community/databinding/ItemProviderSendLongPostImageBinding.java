/*
 * Binds the long-post image item, a RoundedConstraintLayout holding a post image and a delete
 * icon. inflate inflates R.layout.item_provider_send_long_post_image, adds it to the parent only
 * when asked, and passes it to bind. bind looks up both images in order and stops at the first one
 * missing.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ItemProviderSendLongPostImageBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final HwImageView ivDelImage;

  @NonNull
  public final HwImageView ivPost;

  private ItemProviderSendLongPostImageBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull HwImageView ivDelImage, @NonNull HwImageView ivPost) {
    this.rootView = rootView;
    this.ivDelImage = ivDelImage;
    this.ivPost = ivPost;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderSendLongPostImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderSendLongPostImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it receives parent layout
    // parameters before any addView.
    View root = inflater.inflate(R.layout.item_provider_send_long_post_image, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderSendLongPostImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Lookups run in a fixed order, and id always holds the id of the lookup in progress.
    missingId: {
      id = R.id.iv_del_image;
      HwImageView ivDelImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDelImage == null) {
        break missingId;
      }

      // If iv_del_image was found but iv_post is missing, the break leaves id at R.id.iv_post, and
      // the error names iv_post.
      id = R.id.iv_post;
      HwImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a RoundedConstraintLayout for the
      // cast.
      return new ItemProviderSendLongPostImageBinding((RoundedConstraintLayout) rootView,
          ivDelImage, ivPost);
    }
    // Runs only after a break and reports the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
