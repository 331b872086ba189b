/*
 * View binding for the circle card on a post detail page, holding the root RoundedConstraintLayout
 * and eight child views found by id. The root is also exposed as postDetailCircleLayout, so that
 * field and getRoot() return the same object. inflate always inflates without attaching and adds
 * the view to the parent by hand when asked. bind then resolves each child in order; the first
 * missing id stops the lookups and is reported by resource name in a NullPointerException.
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
import com.hihonor.gamecenter.bu_base.widget.FullUpperLeftImageView;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 帖子详情圈子View
 *
 * 帖子详情圈部分
 */
public final class ItemPostDetailCircleBinding implements ViewBinding {
  /**
   * The same object as postDetailCircleLayout; bind casts the given view to
   * RoundedConstraintLayout for both.
   */
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final HwImageView circleImage;

  /**
   * 进入圈子
   */
  @NonNull
  public final HwTextView goCircleText;

  @NonNull
  public final HwCardView imageLayout;

  @NonNull
  public final FullUpperLeftImageView ivBg;

  /**
   * Not looked up by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final RoundedConstraintLayout postDetailCircleLayout;

  @NonNull
  public final HwTextView tvCircleName;

  @NonNull
  public final HwTextView tvFollowCount;

  @NonNull
  public final HwTextView tvPostCount;

  @NonNull
  public final HwImageView viewBlue;

  /**
   * Private, so instances only come from bind after all lookups succeed.
   */
  private ItemPostDetailCircleBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull HwImageView circleImage, @NonNull HwTextView goCircleText,
      @NonNull HwCardView imageLayout, @NonNull FullUpperLeftImageView ivBg,
      @NonNull RoundedConstraintLayout postDetailCircleLayout, @NonNull HwTextView tvCircleName,
      @NonNull HwTextView tvFollowCount, @NonNull HwTextView tvPostCount,
      @NonNull HwImageView viewBlue) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.goCircleText = goCircleText;
    this.imageLayout = imageLayout;
    this.ivBg = ivBg;
    this.postDetailCircleLayout = postDetailCircleLayout;
    this.tvCircleName = tvCircleName;
    this.tvFollowCount = tvFollowCount;
    this.tvPostCount = tvPostCount;
    this.viewBlue = viewBlue;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated view; attaching happens below.
    View root = inflater.inflate(R.layout.item_post_detail_circle, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailCircleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the view that was not found. If the card view is
    // absent, for example, id is R.id.image_layout and the message carries its resource name.
    missingId: {
      id = R.id.circle_image;
      HwImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.go_circle_text;
      HwTextView goCircleText = ViewBindings.findChildViewById(rootView, id);
      if (goCircleText == null) {
        break missingId;
      }

      id = R.id.image_layout;
      HwCardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      FullUpperLeftImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The root fills this field, so no lookup can fail here. The cast throws ClassCastException
      // if the layout root is another type.
      RoundedConstraintLayout postDetailCircleLayout = (RoundedConstraintLayout) rootView;

      id = R.id.tv_circle_name;
      HwTextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      HwTextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_post_count;
      HwTextView tvPostCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostCount == null) {
        break missingId;
      }

      id = R.id.view_blue;
      HwImageView viewBlue = ViewBindings.findChildViewById(rootView, id);
      if (viewBlue == null) {
        break missingId;
      }

      // rootView is passed both as the root and as postDetailCircleLayout.
      return new ItemPostDetailCircleBinding((RoundedConstraintLayout) rootView, circleImage,
          goCircleText, imageLayout, ivBg, postDetailCircleLayout, tvCircleName, tvFollowCount,
          tvPostCount, viewBlue);
    }
    // Reached only through a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
