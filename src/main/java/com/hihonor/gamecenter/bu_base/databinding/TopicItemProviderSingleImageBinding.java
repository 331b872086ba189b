/*
 * Binds the topic_item_provider_single_image layout, whose root is a RoundedConstraintLayout
 * holding one WebpImageView found by id. inflate inflates detached, optionally attaches the root
 * itself, and then calls bind. bind either returns a binding with both views set or throws a
 * NullPointerException naming the missing id.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.base_ui.view.WebpImageView;
import com.hihonor.gamecenter.bu_base.R;

public final class TopicItemProviderSingleImageBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final WebpImageView ivTopicImg;

  private TopicItemProviderSingleImageBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull WebpImageView ivTopicImg) {
    this.rootView = rootView;
    this.ivTopicImg = ivTopicImg;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicItemProviderSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemProviderSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topic_item_provider_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemProviderSingleImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is required, so id can only hold R.id.iv_topic_img when the error path below
      // runs.
      id = R.id.iv_topic_img;
      WebpImageView ivTopicImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicImg == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose root is another type fails here with
      // ClassCastException rather than with the missing-view error.
      return new TopicItemProviderSingleImageBinding((RoundedConstraintLayout) rootView, ivTopicImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
