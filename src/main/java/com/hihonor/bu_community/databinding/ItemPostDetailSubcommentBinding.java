/*
 * Holds typed references to the sub-comment row views: inflate creates the row, and bind resolves
 * each child by id once, so callers reach views through final fields instead of repeated lookups.
 * bind checks sixteen child ids in a fixed order inside one labeled block and stops at the first
 * absent one, throwing with that resource's name. The root itself must be a ConstraintLayout and
 * is exposed twice, through getRoot and as subCommentLayout. Instances do not change after
 * construction.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemPostDetailSubcommentBinding implements ViewBinding {
  /**
   * Same object as subCommentLayout; it is kept private and returned by getRoot to satisfy
   * ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwImageView hivBadge;

  @NonNull
  public final HwTextView itemSubCommentGroupName;

  @NonNull
  public final LinearLayout itemSubCommentImageParent;

  @NonNull
  public final HwImageView itemSubCommentImgGroup;

  @NonNull
  public final LinearLayout itemSubCommentLlGroup;

  @NonNull
  public final HwTextView itemSubCommentPostmaster;

  @NonNull
  public final HwTextView itemSubCommentTimeText;

  @NonNull
  public final HwTextView itemSubCommentUserText;

  @NonNull
  public final HwTextView itemSubCommentUsername;

  @NonNull
  public final HwTextView itemSubIpText;

  @NonNull
  public final HwImageView ivPostSubCommentImg;

  @NonNull
  public final Group subCommentBottomGroup;

  @NonNull
  public final View subCommentBottomView;

  @NonNull
  public final View subCommentCenterView;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout subCommentLayout;

  @NonNull
  public final HwTextView subCommentMoreText;

  @NonNull
  public final View subCommentTopView;

  /**
   * Only bind calls this, and only after every looked-up argument has been checked for null.
   */
  private ItemPostDetailSubcommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView hivBadge, @NonNull HwTextView itemSubCommentGroupName,
      @NonNull LinearLayout itemSubCommentImageParent, @NonNull HwImageView itemSubCommentImgGroup,
      @NonNull LinearLayout itemSubCommentLlGroup, @NonNull HwTextView itemSubCommentPostmaster,
      @NonNull HwTextView itemSubCommentTimeText, @NonNull HwTextView itemSubCommentUserText,
      @NonNull HwTextView itemSubCommentUsername, @NonNull HwTextView itemSubIpText,
      @NonNull HwImageView ivPostSubCommentImg, @NonNull Group subCommentBottomGroup,
      @NonNull View subCommentBottomView, @NonNull View subCommentCenterView,
      @NonNull ConstraintLayout subCommentLayout, @NonNull HwTextView subCommentMoreText,
      @NonNull View subCommentTopView) {
    // The fields are final and public, so the references stay fixed for the binding's lifetime,
    // and callers change the views directly.
    this.rootView = rootView;
    this.hivBadge = hivBadge;
    this.itemSubCommentGroupName = itemSubCommentGroupName;
    this.itemSubCommentImageParent = itemSubCommentImageParent;
    this.itemSubCommentImgGroup = itemSubCommentImgGroup;
    this.itemSubCommentLlGroup = itemSubCommentLlGroup;
    this.itemSubCommentPostmaster = itemSubCommentPostmaster;
    this.itemSubCommentTimeText = itemSubCommentTimeText;
    this.itemSubCommentUserText = itemSubCommentUserText;
    this.itemSubCommentUsername = itemSubCommentUsername;
    this.itemSubIpText = itemSubIpText;
    this.ivPostSubCommentImg = ivPostSubCommentImg;
    this.subCommentBottomGroup = subCommentBottomGroup;
    this.subCommentBottomView = subCommentBottomView;
    this.subCommentCenterView = subCommentCenterView;
    this.subCommentLayout = subCommentLayout;
    this.subCommentMoreText = subCommentMoreText;
    this.subCommentTopView = subCommentTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailSubcommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailSubcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterward keeps a single path into bind; parent still
    // supplies layout params when one is given.
    View root = inflater.inflate(R.layout.item_post_detail_subcomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailSubcommentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break, it names the missing view.
    int id;
    // Each lookup below breaks out on null, so only the first missing id in this order is
    // reported; for example, if both hiv_badge and sub_comment_top_view are absent, the message
    // names hiv_badge.
    missingId: {
      id = R.id.hiv_badge;
      // findChildViewById searches the root's descendants, so the match need not be a direct
      // child.
      HwImageView hivBadge = ViewBindings.findChildViewById(rootView, id);
      if (hivBadge == null) {
        break missingId;
      }

      id = R.id.item_sub_comment_group_name;
      HwTextView itemSubCommentGroupName = ViewBindings.findChildViewById(rootView, id);
      if (itemSubCommentGroupName == null) {
        break missingId;
      }

      id = R.id.item_sub_comment_image_parent;
      LinearLayout itemSubCommentImageParent = ViewBindings.findChildViewById(rootView, id);
      if (itemSubCommentImageParent == null) {
        break missingId;
      }

      id = R.id.item_sub_comment_img_group;
      HwImageView itemSubCommentImgGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemSubCommentImgGroup == null) {
        break missingId;
      }

      id = R.id.item_sub_comment_ll_group;
      LinearLayout itemSubCommentLlGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemSubCommentLlGroup == null) {
        break missingId;
      }

      id = R.id.item_sub_comment_postmaster;
      HwTextView itemSubCommentPostmaster = ViewBindings.findChildViewById(rootView, id);
      if (itemSubCommentPostmaster == null) {
        break missingId;
      }

      id = R.id.item_sub_comment_time_text;
      HwTextView itemSubCommentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (itemSubCommentTimeText == null) {
        break missingId;
      }

      id = R.id.item_sub_comment_user_text;
      HwTextView itemSubCommentUserText = ViewBindings.findChildViewById(rootView, id);
      if (itemSubCommentUserText == null) {
        break missingId;
      }

      id = R.id.item_sub_comment_username;
      HwTextView itemSubCommentUsername = ViewBindings.findChildViewById(rootView, id);
      if (itemSubCommentUsername == null) {
        break missingId;
      }

      id = R.id.item_sub_ip_text;
      HwTextView itemSubIpText = ViewBindings.findChildViewById(rootView, id);
      if (itemSubIpText == null) {
        break missingId;
      }

      id = R.id.iv_post_sub_comment_img;
      HwImageView ivPostSubCommentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPostSubCommentImg == null) {
        break missingId;
      }

      id = R.id.sub_comment_bottom_group;
      // A Group is a ConstraintLayout helper rather than a drawn view, yet it is found by id like
      // the others and is just as required.
      Group subCommentBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (subCommentBottomGroup == null) {
        break missingId;
      }

      id = R.id.sub_comment_bottom_view;
      // Typed as plain View, so any view class with this id satisfies the lookup.
      View subCommentBottomView = ViewBindings.findChildViewById(rootView, id);
      if (subCommentBottomView == null) {
        break missingId;
      }

      id = R.id.sub_comment_center_view;
      View subCommentCenterView = ViewBindings.findChildViewById(rootView, id);
      if (subCommentCenterView == null) {
        break missingId;
      }

      // This is a cast, not a lookup: a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining two ids are checked.
      ConstraintLayout subCommentLayout = (ConstraintLayout) rootView;

      id = R.id.sub_comment_more_text;
      HwTextView subCommentMoreText = ViewBindings.findChildViewById(rootView, id);
      if (subCommentMoreText == null) {
        break missingId;
      }

      id = R.id.sub_comment_top_view;
      View subCommentTopView = ViewBindings.findChildViewById(rootView, id);
      if (subCommentTopView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; several neighbouring
      // parameters share a type, so a swap would still compile and bind the wrong view.
      return new ItemPostDetailSubcommentBinding((ConstraintLayout) rootView, hivBadge,
          itemSubCommentGroupName, itemSubCommentImageParent, itemSubCommentImgGroup,
          itemSubCommentLlGroup, itemSubCommentPostmaster, itemSubCommentTimeText,
          itemSubCommentUserText, itemSubCommentUsername, itemSubIpText, ivPostSubCommentImg,
          subCommentBottomGroup, subCommentBottomView, subCommentCenterView, subCommentLayout,
          subCommentMoreText, subCommentTopView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so catching code must expect that type
    // rather than an inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
