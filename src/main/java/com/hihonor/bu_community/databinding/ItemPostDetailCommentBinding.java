/*
 * Declares the typed view holder for the post-detail comment item layout on top of the data
 * binding library. The abstract class holds one final reference for each view with an id in that
 * layout. Those views cover the top-level comment, its praise controls and a nested sub-comment
 * block, and a subclass supplies them through the protected constructor. The static inflate and
 * bind methods are the entry points. Every overload funnels into inflateInternal or the library's
 * bind with R.layout.item_post_detail_comment, so callers receive an instance already tied to that
 * layout's root view.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.widget.CommentContentView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemPostDetailCommentBinding extends ViewDataBinding {

  @NonNull
  public final HwImageView commentMoreBtn;

  @NonNull
  public final HwTextView commentMoreText;

  @NonNull
  public final HwTextView commentPostmaster;

  @NonNull
  public final HwButton commentPraiseBg;

  @NonNull
  public final HwImageView commentPraiseBtn;

  @NonNull
  public final HwTextView commentPraiseText;

  @NonNull
  public final Space commentSpace;

  @NonNull
  public final CommentContentView commentText;

  @NonNull
  public final HwTextView commentTimeText;

  @NonNull
  public final HwImageView commentUserImage;

  @NonNull
  public final HwTextView commentUserNameText;

  @NonNull
  public final HwImageView hivBadge;

  @NonNull
  public final HwImageView imgGroup;

  @NonNull
  public final LinearLayout linearTopStory;

  @NonNull
  public final LinearLayout llForumPostCreateTimeIp;

  @NonNull
  public final LinearLayout llGroupMaster;

  /**
   * Holds the layout's root element, so it refers to the same view the binding reports as its
   * root.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final HwImageView postSubCommentImg;

  @NonNull
  public final HwTextView storey;

  @NonNull
  public final View subCommentBg;

  /**
   * A ConstraintLayout Group, so a visibility change made on it applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group subCommentGroup;

  @NonNull
  public final HwTextView subCommentGroupName;

  @NonNull
  public final LinearLayout subCommentImageParent;

  @NonNull
  public final HwImageView subCommentImgGroup;

  @NonNull
  public final HwTextView subCommentIpText;

  @NonNull
  public final LinearLayout subCommentLlGroup;

  @NonNull
  public final HwTextView subCommentPostmaster;

  @NonNull
  public final HwTextView subCommentTimeText;

  @NonNull
  public final HwTextView subCommentUserText;

  @NonNull
  public final HwTextView subCommentUsername;

  @NonNull
  public final HwTextView tvGroupName;

  @NonNull
  public final HwTextView tvPostIp;

  @NonNull
  public final HwTextView tvTop;

  /**
   * Stores each supplied view as given. The view parameters have a fixed order, so a subclass must
   * pass them in exactly this sequence. _localFieldCount goes to the library as the number of
   * observable fields the binding tracks.
   */
  protected ItemPostDetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwImageView commentMoreBtn, HwTextView commentMoreText, HwTextView commentPostmaster,
      HwButton commentPraiseBg, HwImageView commentPraiseBtn, HwTextView commentPraiseText,
      Space commentSpace, CommentContentView commentText, HwTextView commentTimeText,
      HwImageView commentUserImage, HwTextView commentUserNameText, HwImageView hivBadge,
      HwImageView imgGroup, LinearLayout linearTopStory, LinearLayout llForumPostCreateTimeIp,
      LinearLayout llGroupMaster, ConstraintLayout llRoot, HwImageView postSubCommentImg,
      HwTextView storey, View subCommentBg, Group subCommentGroup, HwTextView subCommentGroupName,
      LinearLayout subCommentImageParent, HwImageView subCommentImgGroup,
      HwTextView subCommentIpText, LinearLayout subCommentLlGroup, HwTextView subCommentPostmaster,
      HwTextView subCommentTimeText, HwTextView subCommentUserText, HwTextView subCommentUsername,
      HwTextView tvGroupName, HwTextView tvPostIp, HwTextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentMoreBtn = commentMoreBtn;
    this.commentMoreText = commentMoreText;
    this.commentPostmaster = commentPostmaster;
    this.commentPraiseBg = commentPraiseBg;
    this.commentPraiseBtn = commentPraiseBtn;
    this.commentPraiseText = commentPraiseText;
    this.commentSpace = commentSpace;
    this.commentText = commentText;
    this.commentTimeText = commentTimeText;
    this.commentUserImage = commentUserImage;
    this.commentUserNameText = commentUserNameText;
    this.hivBadge = hivBadge;
    this.imgGroup = imgGroup;
    this.linearTopStory = linearTopStory;
    this.llForumPostCreateTimeIp = llForumPostCreateTimeIp;
    this.llGroupMaster = llGroupMaster;
    this.llRoot = llRoot;
    this.postSubCommentImg = postSubCommentImg;
    this.storey = storey;
    this.subCommentBg = subCommentBg;
    this.subCommentGroup = subCommentGroup;
    this.subCommentGroupName = subCommentGroupName;
    this.subCommentImageParent = subCommentImageParent;
    this.subCommentImgGroup = subCommentImgGroup;
    this.subCommentIpText = subCommentIpText;
    this.subCommentLlGroup = subCommentLlGroup;
    this.subCommentPostmaster = subCommentPostmaster;
    this.subCommentTimeText = subCommentTimeText;
    this.subCommentUserText = subCommentUserText;
    this.subCommentUsername = subCommentUsername;
    this.tvGroupName = tvGroupName;
    this.tvPostIp = tvPostIp;
    this.tvTop = tvTop;
  }

  /**
   * Fetches the process-wide default component from DataBindingUtil, then defers to the
   * four-argument overload.
   */
  @NonNull
  public static ItemPostDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_post_detail_comment under root, attaching only when
    // attachToRoot is true, and returns the binding the library builds for that layout, typed as
    // this class.
    return ViewDataBinding.<ItemPostDetailCommentBinding>inflateInternal(inflater, R.layout.item_post_detail_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflater cannot derive layout params from a container, so the root
    // keeps only what the layout file declares.
    return ViewDataBinding.<ItemPostDetailCommentBinding>inflateInternal(inflater, R.layout.item_post_detail_comment, null, false, component);
  }

  public static ItemPostDetailCommentBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout; it uses the default component, like
    // the inflate overloads above.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostDetailCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of an existing view and casts the result to this type.
    return (ItemPostDetailCommentBinding)bind(component, view, R.layout.item_post_detail_comment);
  }
}
