/*
 * Binds the views of a VIP head layout whose root is a ConstraintLayout and gives typed access to
 * its image, text and container children. Callers either go through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. The special
 * VIP info binding does the latter for its user_info view. bind resolves every child up front, so
 * a returned binding never holds a null view, and a missing child stops construction with an
 * exception naming that child's id.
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
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ViewVipInfoNotLoggedHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwImageView icTitleVip;

  @NonNull
  public final HwImageView ivVip;

  @NonNull
  public final HwImageView ivVipArrow;

  @NonNull
  public final HwTextView tvVip;

  @NonNull
  public final HwTextView tvVipTips;

  @NonNull
  public final ConstraintLayout userInfoView;

  @NonNull
  public final ConstraintLayout vipTitle;

  private ViewVipInfoNotLoggedHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView icTitleVip, @NonNull HwImageView ivVip, @NonNull HwImageView ivVipArrow,
      @NonNull HwTextView tvVip, @NonNull HwTextView tvVipTips,
      @NonNull ConstraintLayout userInfoView, @NonNull ConstraintLayout vipTitle) {
    this.rootView = rootView;
    this.icTitleVip = icTitleVip;
    this.ivVip = ivVip;
    this.ivVipArrow = ivVipArrow;
    this.tvVip = tvVip;
    this.tvVipTips = tvVipTips;
    this.userInfoView = userInfoView;
    this.vipTitle = vipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipInfoNotLoggedHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipInfoNotLoggedHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params for the root. Attaching
    // happens separately below, so when attachToParent is true the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_vip_info_not_logged_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipInfoNotLoggedHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that, after a break, it still holds the id that failed. For
    // example, if iv_vip is absent, the block exits with id equal to R.id.iv_vip and the later
    // lookups never run.
    missingId: {
      id = R.id.ic_title_vip;
      HwImageView icTitleVip = ViewBindings.findChildViewById(rootView, id);
      if (icTitleVip == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      HwImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_arrow;
      HwImageView ivVipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVipArrow == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      HwTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_tips;
      HwTextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTips == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as userInfoView, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout userInfoView = (ConstraintLayout) rootView;

      id = R.id.vip_title;
      ConstraintLayout vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      return new ViewVipInfoNotLoggedHeadBinding((ConstraintLayout) rootView, icTitleVip, ivVip,
          ivVipArrow, tvVip, tvVipTips, userInfoView, vipTitle);
    }
    // Turns the failing id into its resource name so the message shows which required view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
