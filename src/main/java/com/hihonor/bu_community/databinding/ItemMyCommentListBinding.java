/*
 * View binding for a comment row on a profile page, holding the root ConstraintLayout and four
 * child views found by id. inflate always inflates without attaching and adds the view to the
 * parent by hand when asked. bind then looks up each child in a fixed order, and the first id that
 * is not found is named in a NullPointerException.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 个人主页-评论
 */
public final class ItemMyCommentListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 自定义背景
   */
  @NonNull
  public final View myCommentBg;

  @NonNull
  public final HwTextView postTimeText;

  @NonNull
  public final HwTextView postTitleText;

  @NonNull
  public final HwImageView userHeadImage;

  /**
   * Private: only bind creates instances, after every lookup has succeeded.
   */
  private ItemMyCommentListBinding(@NonNull ConstraintLayout rootView, @NonNull View myCommentBg,
      @NonNull HwTextView postTimeText, @NonNull HwTextView postTitleText,
      @NonNull HwImageView userHeadImage) {
    this.rootView = rootView;
    this.myCommentBg = myCommentBg;
    this.postTimeText = postTimeText;
    this.postTitleText = postTitleText;
    this.userHeadImage = userHeadImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated view rather than the parent; attaching
    // happens below.
    View root = inflater.inflate(R.layout.item_my_comment_list, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCommentListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id of the view it
    // could not find.
    missingId: {
      id = R.id.my_comment_bg;
      View myCommentBg = ViewBindings.findChildViewById(rootView, id);
      if (myCommentBg == null) {
        break missingId;
      }

      id = R.id.post_time_text;
      HwTextView postTimeText = ViewBindings.findChildViewById(rootView, id);
      if (postTimeText == null) {
        break missingId;
      }

      id = R.id.post_title_text;
      HwTextView postTitleText = ViewBindings.findChildViewById(rootView, id);
      if (postTitleText == null) {
        break missingId;
      }

      id = R.id.user_head_image;
      HwImageView userHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemMyCommentListBinding((ConstraintLayout) rootView, myCommentBg, postTimeText,
          postTitleText, userHeadImage);
    }
    // Reached only through a break. If post_title_text was absent, for example, the message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
