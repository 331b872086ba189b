/*
 * Binds the topic_item_provider_title_and_desc layout, a ConstraintLayout root with two
 * HwTextViews for a description and a title. Both inflate overloads inflate detached, attach the
 * root by hand only when attachToParent is true, and finish in bind. bind looks up the description
 * first and the title second. If either is absent, the block ends early and a NullPointerException
 * carrying that view's resource name is raised.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class TopicItemProviderTitleAndDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwTextView tvTopicItemDesc;

  @NonNull
  public final HwTextView tvTopicItemTitle;

  /**
   * Private, so instances come only from bind, with both text views already resolved.
   */
  private TopicItemProviderTitleAndDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwTextView tvTopicItemDesc, @NonNull HwTextView tvTopicItemTitle) {
    this.rootView = rootView;
    this.tvTopicItemDesc = tvTopicItemDesc;
    this.tvTopicItemTitle = tvTopicItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicItemProviderTitleAndDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemProviderTitleAndDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topic_item_provider_title_and_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemProviderTitleAndDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_topic_item_desc;
      HwTextView tvTopicItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicItemDesc == null) {
        break missingId;
      }

      // Reached only when the description was found. id is overwritten so that a failure here
      // reports the title's id.
      id = R.id.tv_topic_item_title;
      HwTextView tvTopicItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicItemTitle == null) {
        break missingId;
      }

      return new TopicItemProviderTitleAndDescBinding((ConstraintLayout) rootView, tvTopicItemDesc,
          tvTopicItemTitle);
    }
    // For example, a layout holding only the title fails on the first lookup and reports
    // tv_topic_item_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
