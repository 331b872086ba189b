/*
 * Binds the long-post video item, whose root is an HwCardView holding a cover image, a play icon
 * and a delete icon. inflate inflates R.layout.item_provider_send_long_post_video, attaches it on
 * request and calls bind. bind finds the three image views by id, in order. The card itself needs
 * no lookup because it is the root.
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
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ItemProviderSendLongPostVideoBinding implements ViewBinding {
  @NonNull
  private final HwCardView rootView;

  @NonNull
  public final HwImageView ivDelVideo;

  @NonNull
  public final HwImageView ivVideoCoverImage;

  @NonNull
  public final HwImageView ivVideoPlay;

  /**
   * The same object that getRoot returns, exposed under its own name.
   */
  @NonNull
  public final HwCardView videoCardView;

  private ItemProviderSendLongPostVideoBinding(@NonNull HwCardView rootView,
      @NonNull HwImageView ivDelVideo, @NonNull HwImageView ivVideoCoverImage,
      @NonNull HwImageView ivVideoPlay, @NonNull HwCardView videoCardView) {
    this.rootView = rootView;
    this.ivDelVideo = ivDelVideo;
    this.ivVideoCoverImage = ivVideoCoverImage;
    this.ivVideoPlay = ivVideoPlay;
    this.videoCardView = videoCardView;
  }

  @Override
  @NonNull
  public HwCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderSendLongPostVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderSendLongPostVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters but without attaching. The optional addView
    // follows.
    View root = inflater.inflate(R.layout.item_provider_send_long_post_video, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderSendLongPostVideoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // id is updated before every lookup, so a break carries the failing id to the message below.
    missingId: {
      id = R.id.iv_del_video;
      HwImageView ivDelVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivDelVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_cover_image;
      HwImageView ivVideoCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCoverImage == null) {
        break missingId;
      }

      // The third and last lookup. A missing play icon breaks out with R.id.iv_video_play.
      id = R.id.iv_video_play;
      HwImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      // No lookup is needed because the card is the root. The cast fails if the root is not an
      // HwCardView.
      HwCardView videoCardView = (HwCardView) rootView;

      // rootView and videoCardView refer to the same object.
      return new ItemProviderSendLongPostVideoBinding((HwCardView) rootView, ivDelVideo,
          ivVideoCoverImage, ivVideoPlay, videoCardView);
    }
    // Runs only after a break and names the missing image view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
