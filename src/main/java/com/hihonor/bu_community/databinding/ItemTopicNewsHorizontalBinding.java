/*
 * Exposes the twenty-five views of the horizontal topic news item layout as public final fields,
 * among them two ComListVideoPlayerView players, two VideoContentItemView views, two
 * RoundedConstraintLayout containers and one HwCardView. The protected constructor receives each
 * view from a concrete subclass and stores it unchanged; the static factories either inflate
 * R.layout.item_topic_news_horizontal or bind an existing view through ViewDataBinding. Overloads
 * without a component first fetch DataBindingUtil's default component, then call the deprecated
 * overloads that take one.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.widget.VideoContentItemView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Abstract, so callers obtain instances from the factories below.
 */
public abstract class ItemTopicNewsHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cvBigImg;

  @NonNull
  public final RoundedConstraintLayout cvSmallImgOrVideo;

  /**
   * Declared as plain View, so only View methods are available on it without a cast;
   * smallDetailVideoBack is the same.
   */
  @NonNull
  public final View detailVideoBack;

  @NonNull
  public final HwImageView forumImage;

  @NonNull
  public final HwCardView imageLayout;

  @NonNull
  public final HwImageView imgGroup;

  @NonNull
  public final HwImageView ivBigImg;

  @NonNull
  public final HwImageView ivSmallImg;

  @NonNull
  public final ConstraintLayout llForumPostGroup;

  @NonNull
  public final ConstraintLayout llGroup;

  @NonNull
  public final ConstraintLayout llSmallImgOrVideo;

  /**
   * One of two ComListVideoPlayerView fields; videoPlayerNormalVideo is the other, so code driving
   * playback must pick the right one.
   */
  @NonNull
  public final ComListVideoPlayerView playerViewSmallVideo;

  @NonNull
  public final RoundedConstraintLayout searchContentRl;

  @NonNull
  public final View smallDetailVideoBack;

  @NonNull
  public final HwTextView tvBigImageCount;

  @NonNull
  public final HwTextView tvBigImg;

  @NonNull
  public final HwTextView tvForumName;

  @NonNull
  public final HwTextView tvForumPostCommentCount;

  @NonNull
  public final HwTextView tvForumPostLike;

  @NonNull
  public final HwTextView tvGroupName;

  @NonNull
  public final HwTextView tvSmallImg;

  @NonNull
  public final HwTextView tvSmallImgCount;

  /**
   * Shares its type with videoContentSmallVideo; both are VideoContentItemView.
   */
  @NonNull
  public final VideoContentItemView videoContentBigVideo;

  @NonNull
  public final VideoContentItemView videoContentSmallVideo;

  @NonNull
  public final ComListVideoPlayerView videoPlayerNormalVideo;

  /**
   * Parameters arrive in the same order as the fields, alphabetical by name, so a subclass must
   * pass the views in exactly this order; swapping two of the same type, such as the HwImageView
   * arguments ivBigImg and ivSmallImg, would compile but wire the wrong views.
   */
  protected ItemTopicNewsHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout cvBigImg, RoundedConstraintLayout cvSmallImgOrVideo,
      View detailVideoBack, HwImageView forumImage, HwCardView imageLayout, HwImageView imgGroup,
      HwImageView ivBigImg, HwImageView ivSmallImg, ConstraintLayout llForumPostGroup,
      ConstraintLayout llGroup, ConstraintLayout llSmallImgOrVideo,
      ComListVideoPlayerView playerViewSmallVideo, RoundedConstraintLayout searchContentRl,
      View smallDetailVideoBack, HwTextView tvBigImageCount, HwTextView tvBigImg,
      HwTextView tvForumName, HwTextView tvForumPostCommentCount, HwTextView tvForumPostLike,
      HwTextView tvGroupName, HwTextView tvSmallImg, HwTextView tvSmallImgCount,
      VideoContentItemView videoContentBigVideo, VideoContentItemView videoContentSmallVideo,
      ComListVideoPlayerView videoPlayerNormalVideo) {
    // The local field count is handed to ViewDataBinding unchanged before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBigImg = cvBigImg;
    this.cvSmallImgOrVideo = cvSmallImgOrVideo;
    this.detailVideoBack = detailVideoBack;
    this.forumImage = forumImage;
    this.imageLayout = imageLayout;
    this.imgGroup = imgGroup;
    this.ivBigImg = ivBigImg;
    this.ivSmallImg = ivSmallImg;
    this.llForumPostGroup = llForumPostGroup;
    this.llGroup = llGroup;
    this.llSmallImgOrVideo = llSmallImgOrVideo;
    this.playerViewSmallVideo = playerViewSmallVideo;
    this.searchContentRl = searchContentRl;
    this.smallDetailVideoBack = smallDetailVideoBack;
    this.tvBigImageCount = tvBigImageCount;
    this.tvBigImg = tvBigImg;
    this.tvForumName = tvForumName;
    this.tvForumPostCommentCount = tvForumPostCommentCount;
    this.tvForumPostLike = tvForumPostLike;
    this.tvGroupName = tvGroupName;
    this.tvSmallImg = tvSmallImg;
    this.tvSmallImgCount = tvSmallImgCount;
    this.videoContentBigVideo = videoContentBigVideo;
    this.videoContentSmallVideo = videoContentSmallVideo;
    this.videoPlayerNormalVideo = videoPlayerNormalVideo;
  }

  @NonNull
  public static ItemTopicNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach leave the new view detached for the caller to place.
    return ViewDataBinding.<ItemTopicNewsHorizontalBinding>inflateInternal(inflater, R.layout.item_topic_news_horizontal, null, false, component);
  }

  @NonNull
  public static ItemTopicNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type; the library picks the concrete binding for this
    // layout id.
    return ViewDataBinding.<ItemTopicNewsHorizontalBinding>inflateInternal(inflater, R.layout.item_topic_news_horizontal, root, attachToRoot, component);
  }

  public static ItemTopicNewsHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicNewsHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type; the layout id selects which binding the library
    // creates.
    return (ItemTopicNewsHorizontalBinding)bind(component, view, R.layout.item_topic_news_horizontal);
  }
}
