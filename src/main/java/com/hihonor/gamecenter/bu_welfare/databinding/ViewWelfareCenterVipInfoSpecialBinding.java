/*
 * Binds the special VIP info layout, a ConstraintLayout with four parallel groups: activity,
 * coupon, gift and privilege. Each group has an image, a number text, a title text and a title
 * container, and the layout also has three plain divider views and an included user info head.
 * bind looks up all nineteen directly held views in a fixed order, then hands the included view to
 * the head binding's own bind so its children are resolved too. Any missing view ends construction
 * with an exception, so a returned binding is complete. The nested head binding is stored in place
 * of the raw included view.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ViewWelfareCenterVipInfoSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This HwImageView comes from a different package than the one the head binding imports. The
   * image views here and those inside the included head are therefore expected to be different
   * classes.
   */
  @NonNull
  public final HwImageView activityImage;

  @NonNull
  public final HwTextView activityNumber;

  @NonNull
  public final HwTextView activityTitle;

  @NonNull
  public final ConstraintLayout activityTitleLayout;

  @NonNull
  public final HwImageView couponImage;

  @NonNull
  public final HwTextView couponNumber;

  @NonNull
  public final HwTextView couponTitle;

  @NonNull
  public final ConstraintLayout couponTitleLayout;

  /**
   * The dividers are typed as plain View, so any view class under these ids binds without a cast
   * failure.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final HwImageView giftImage;

  @NonNull
  public final HwTextView giftNumber;

  @NonNull
  public final HwTextView giftTitle;

  @NonNull
  public final ConstraintLayout giftTitleLayout;

  @NonNull
  public final HwImageView privilegeImage;

  @NonNull
  public final HwTextView privilegeNumber;

  @NonNull
  public final HwTextView privilegeTitle;

  @NonNull
  public final ConstraintLayout privilegeTitleLayout;

  /**
   * Holds the nested binding rather than the included view. That binding's getRoot returns the
   * included view, already cast to ConstraintLayout by the nested bind.
   */
  @NonNull
  public final ViewVipInfoNotLoggedHeadBinding userInfo;

  /**
   * Private, so bind is the only way to build an instance, and each instance has passed every
   * lookup.
   */
  private ViewWelfareCenterVipInfoSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView activityImage, @NonNull HwTextView activityNumber,
      @NonNull HwTextView activityTitle, @NonNull ConstraintLayout activityTitleLayout,
      @NonNull HwImageView couponImage, @NonNull HwTextView couponNumber,
      @NonNull HwTextView couponTitle, @NonNull ConstraintLayout couponTitleLayout,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull HwImageView giftImage, @NonNull HwTextView giftNumber, @NonNull HwTextView giftTitle,
      @NonNull ConstraintLayout giftTitleLayout, @NonNull HwImageView privilegeImage,
      @NonNull HwTextView privilegeNumber, @NonNull HwTextView privilegeTitle,
      @NonNull ConstraintLayout privilegeTitleLayout,
      @NonNull ViewVipInfoNotLoggedHeadBinding userInfo) {
    this.rootView = rootView;
    this.activityImage = activityImage;
    this.activityNumber = activityNumber;
    this.activityTitle = activityTitle;
    this.activityTitleLayout = activityTitleLayout;
    this.couponImage = couponImage;
    this.couponNumber = couponNumber;
    this.couponTitle = couponTitle;
    this.couponTitleLayout = couponTitleLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.giftImage = giftImage;
    this.giftNumber = giftNumber;
    this.giftTitle = giftTitle;
    this.giftTitleLayout = giftTitleLayout;
    this.privilegeImage = privilegeImage;
    this.privilegeNumber = privilegeNumber;
    this.privilegeTitle = privilegeTitle;
    this.privilegeTitleLayout = privilegeTitleLayout;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWelfareCenterVipInfoSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWelfareCenterVipInfoSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, so passing true with a null parent throws.
    // Passing false returns a detached root that still got the parent's layout params.
    View root = inflater.inflate(R.layout.view_welfare_center_vip_info_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWelfareCenterVipInfoSpecialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in id-name order: activity, coupon, divider, gift, privilege, user_info. The
    // first null breaks out with id still set to that lookup. For example, if coupon_title and
    // gift_title are both absent, the message names coupon_title and the gift lookups never run.
    missingId: {
      id = R.id.activity_image;
      HwImageView activityImage = ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      id = R.id.activity_number;
      HwTextView activityNumber = ViewBindings.findChildViewById(rootView, id);
      if (activityNumber == null) {
        break missingId;
      }

      id = R.id.activity_title;
      HwTextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.activity_title_layout;
      ConstraintLayout activityTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleLayout == null) {
        break missingId;
      }

      id = R.id.coupon_image;
      HwImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.coupon_number;
      HwTextView couponNumber = ViewBindings.findChildViewById(rootView, id);
      if (couponNumber == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      HwTextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.coupon_title_layout;
      ConstraintLayout couponTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.gift_image;
      HwImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_number;
      HwTextView giftNumber = ViewBindings.findChildViewById(rootView, id);
      if (giftNumber == null) {
        break missingId;
      }

      id = R.id.gift_title;
      HwTextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.gift_title_layout;
      ConstraintLayout giftTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftTitleLayout == null) {
        break missingId;
      }

      id = R.id.privilege_image;
      HwImageView privilegeImage = ViewBindings.findChildViewById(rootView, id);
      if (privilegeImage == null) {
        break missingId;
      }

      id = R.id.privilege_number;
      HwTextView privilegeNumber = ViewBindings.findChildViewById(rootView, id);
      if (privilegeNumber == null) {
        break missingId;
      }

      id = R.id.privilege_title;
      HwTextView privilegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (privilegeTitle == null) {
        break missingId;
      }

      id = R.id.privilege_title_layout;
      ConstraintLayout privilegeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (privilegeTitleLayout == null) {
        break missingId;
      }

      id = R.id.user_info;
      // Looked up as a plain View, because its concrete type is checked only by the nested bind
      // below.
      View userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }
      // The nested bind repeats the missing-view check inside the included head. A head lacking
      // tv_vip throws with tv_vip's name, not user_info's, and the nested bind also throws
      // ClassCastException if the included root is not a ConstraintLayout.
      ViewVipInfoNotLoggedHeadBinding binding_userInfo = ViewVipInfoNotLoggedHeadBinding.bind(userInfo);

      // Reached only after every lookup and the nested bind succeed, so no field of the new
      // binding is null.
      return new ViewWelfareCenterVipInfoSpecialBinding((ConstraintLayout) rootView, activityImage,
          activityNumber, activityTitle, activityTitleLayout, couponImage, couponNumber, couponTitle,
          couponTitleLayout, divider1, divider2, divider3, giftImage, giftNumber, giftTitle,
          giftTitleLayout, privilegeImage, privilegeNumber, privilegeTitle, privilegeTitleLayout,
          binding_userInfo);
    }
    // id holds whichever lookup in this method broke out. Failures inside the nested head bind
    // throw from that method and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
