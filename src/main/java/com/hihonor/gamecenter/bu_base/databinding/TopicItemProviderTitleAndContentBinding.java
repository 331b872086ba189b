/*
 * Binds the topic_item_provider_title_and_content layout, exposing a nested ConstraintLayout and
 * two HwTextViews for the title and content. inflate creates the view tree detached, optionally
 * attaches it, and passes it to bind. bind resolves the three views in a fixed order: cl_content,
 * then the content text, then the title text. It stops at the first one that is absent and reports
 * that id in a NullPointerException.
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

public final class TopicItemProviderTitleAndContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final HwTextView tvTopicItemContent;

  @NonNull
  public final HwTextView tvTopicItemTitle;

  private TopicItemProviderTitleAndContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull HwTextView tvTopicItemContent,
      @NonNull HwTextView tvTopicItemTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvTopicItemContent = tvTopicItemContent;
    this.tvTopicItemTitle = tvTopicItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicItemProviderTitleAndContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemProviderTitleAndContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topic_item_provider_title_and_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemProviderTitleAndContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_content;
      // The search runs from the root, not from clContent, so the two text views below are found
      // whether or not they sit inside this nested layout.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_topic_item_content;
      HwTextView tvTopicItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicItemContent == null) {
        break missingId;
      }

      id = R.id.tv_topic_item_title;
      HwTextView tvTopicItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicItemTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout for the root field. clContent is a separate child
      // that was found by id, not the root.
      return new TopicItemProviderTitleAndContentBinding((ConstraintLayout) rootView, clContent,
          tvTopicItemContent, tvTopicItemTitle);
    }
    // If both cl_content and tv_topic_item_title were missing, the message names only cl_content,
    // since the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
