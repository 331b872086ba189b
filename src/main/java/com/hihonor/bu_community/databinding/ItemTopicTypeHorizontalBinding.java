/*
 * Declares the typed view references for the item_topic_type_horizontal layout, along with the
 * static entry points that create or attach a binding for it. The inflate overloads all funnel
 * into inflateInternal with that layout id. The bind overloads funnel into the library's bind with
 * the same id. The one-argument forms fill in DataBindingUtil.getDefaultComponent(), which is null
 * unless a default component has been set. Subclasses supply the views through the protected
 * constructor, whose parameter order fixes which view lands in which field.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.widget.VideoContentItemView;
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemTopicTypeHorizontalBinding extends ViewDataBinding {

  /**
   * Every field is final and marked non-null, so each view must exist in the layout when the
   * constructor runs. Each is set exactly once and never reassigned.
   */
  @NonNull
  public final HwButton commentCountView;

  @NonNull
  public final HwCardView cvForumPostImg;

  @NonNull
  public final View detailVideoBack;

  @NonNull
  public final View dividingLineView;

  @NonNull
  public final ComListVideoPlayerView gcPlayerView;

  /**
   * The name is kept exactly as declared; it pairs with R.id.headIv_fourm_post_header in the
   * subclass table.
   */
  @NonNull
  public final HwImageView headIvFourmPostHeader;

  @NonNull
  public final HwImageView hivBadgeCommunity;

  @NonNull
  public final HwImageView imgGroup;

  @NonNull
  public final HwImageView ivDeletePost;

  @NonNull
  public final HwImageView ivForumPostImg;

  @NonNull
  public final HwButton likeCountView;

  @NonNull
  public final LinearLayout llForumPostCreateTimeIp;

  @NonNull
  public final ConstraintLayout llForumPostGroup;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final HwImageView postImage1;

  @NonNull
  public final HwImageView postImage2;

  @NonNull
  public final HwImageView postImage3;

  @NonNull
  public final HwTextView postImageCount2;

  @NonNull
  public final HwTextView postImageCount3;

  @NonNull
  public final HwCardView postImageLayout1;

  @NonNull
  public final HwCardView postImageLayout2;

  @NonNull
  public final HwCardView postImageLayout3;

  /**
   * Receives the root view of the layout, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout searchContentRl;

  @NonNull
  public final HwTextView titleText;

  @NonNull
  public final HwTextView tvForumName;

  @NonNull
  public final HwTextView tvForumNameDivide;

  @NonNull
  public final HwTextView tvForumPostCommentCount;

  @NonNull
  public final HwTextView tvForumPostContent;

  @NonNull
  public final HwTextView tvForumPostCreateTime;

  @NonNull
  public final HwTextView tvForumPostImage;

  @NonNull
  public final HwTextView tvForumPostIp;

  @NonNull
  public final HwTextView tvForumPostLike;

  @NonNull
  public final HwTextView tvForumPostName;

  @NonNull
  public final HwTextView tvGroupName;

  /**
   * This is the last constructor parameter, so appending a new view field after it also means
   * appending an argument in the subclass call.
   */
  @NonNull
  public final VideoContentItemView videoLayout;

  /**
   * A subclass must pass the views in exactly this order, cast to these types. For example,
   * commentCountView is first and receives bindings[32], which the subclass table assigns to
   * R.id.comment_count_view. Swapping two arguments of the same type would compile but wire the
   * wrong view. _localFieldCount is the number of observable fields the binding will track.
   */
  protected ItemTopicTypeHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwButton commentCountView, HwCardView cvForumPostImg,
      View detailVideoBack, View dividingLineView, ComListVideoPlayerView gcPlayerView,
      HwImageView headIvFourmPostHeader, HwImageView hivBadgeCommunity, HwImageView imgGroup,
      HwImageView ivDeletePost, HwImageView ivForumPostImg, HwButton likeCountView,
      LinearLayout llForumPostCreateTimeIp, ConstraintLayout llForumPostGroup,
      LinearLayout llGroup, HwImageView postImage1, HwImageView postImage2, HwImageView postImage3,
      HwTextView postImageCount2, HwTextView postImageCount3, HwCardView postImageLayout1,
      HwCardView postImageLayout2, HwCardView postImageLayout3, ConstraintLayout searchContentRl,
      HwTextView titleText, HwTextView tvForumName, HwTextView tvForumNameDivide,
      HwTextView tvForumPostCommentCount, HwTextView tvForumPostContent,
      HwTextView tvForumPostCreateTime, HwTextView tvForumPostImage, HwTextView tvForumPostIp,
      HwTextView tvForumPostLike, HwTextView tvForumPostName, HwTextView tvGroupName,
      VideoContentItemView videoLayout) {
    // The parent constructor runs before any field is assigned, so nothing reachable from it can
    // read these fields yet.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCountView = commentCountView;
    this.cvForumPostImg = cvForumPostImg;
    this.detailVideoBack = detailVideoBack;
    this.dividingLineView = dividingLineView;
    this.gcPlayerView = gcPlayerView;
    this.headIvFourmPostHeader = headIvFourmPostHeader;
    this.hivBadgeCommunity = hivBadgeCommunity;
    this.imgGroup = imgGroup;
    this.ivDeletePost = ivDeletePost;
    this.ivForumPostImg = ivForumPostImg;
    this.likeCountView = likeCountView;
    this.llForumPostCreateTimeIp = llForumPostCreateTimeIp;
    this.llForumPostGroup = llForumPostGroup;
    this.llGroup = llGroup;
    this.postImage1 = postImage1;
    this.postImage2 = postImage2;
    this.postImage3 = postImage3;
    this.postImageCount2 = postImageCount2;
    this.postImageCount3 = postImageCount3;
    this.postImageLayout1 = postImageLayout1;
    this.postImageLayout2 = postImageLayout2;
    this.postImageLayout3 = postImageLayout3;
    this.searchContentRl = searchContentRl;
    this.titleText = titleText;
    this.tvForumName = tvForumName;
    this.tvForumNameDivide = tvForumNameDivide;
    this.tvForumPostCommentCount = tvForumPostCommentCount;
    this.tvForumPostContent = tvForumPostContent;
    this.tvForumPostCreateTime = tvForumPostCreateTime;
    this.tvForumPostImage = tvForumPostImage;
    this.tvForumPostIp = tvForumPostIp;
    this.tvForumPostLike = tvForumPostLike;
    this.tvForumPostName = tvForumPostName;
    this.tvGroupName = tvGroupName;
    this.videoLayout = videoLayout;
  }

  /**
   * Inflates with no parent and without attaching. The caller must add the returned root to a view
   * hierarchy itself.
   */
  @NonNull
  public static ItemTopicTypeHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is untyped here and is handed straight to inflateInternal along with the fixed
   * layout id.
   */
  @Deprecated
  @NonNull
  public static ItemTopicTypeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTopicTypeHorizontalBinding>inflateInternal(inflater, R.layout.item_topic_type_horizontal, null, false, component);
  }

  /**
   * Use this form when a parent is known: root supplies layout parameters, and attachToRoot
   * decides whether the view is also added to it.
   */
  @NonNull
  public static ItemTopicTypeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicTypeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form, so changing the layout id means
    // changing both calls.
    return ViewDataBinding.<ItemTopicTypeHorizontalBinding>inflateInternal(inflater, R.layout.item_topic_type_horizontal, root, attachToRoot, component);
  }

  /**
   * The view is expected to be the root of item_topic_type_horizontal. The cast in the
   * two-argument form relies on that.
   */
  public static ItemTopicTypeHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicTypeHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The library is asked with this layout id; the result is cast to this type without a check.
    return (ItemTopicTypeHorizontalBinding)bind(component, view, R.layout.item_topic_type_horizontal);
  }
}
