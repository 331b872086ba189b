/*
 * Holds typed references to ten views of the activity_user_achievement_share layout: the badge
 * image, name, description and time texts, the user avatar and name, the QR code image and its
 * container, a title row, and the RoundedConstraintLayout that wraps the share card. Static
 * factories inflate that layout or attach to an existing tree. Each overload without a component
 * argument passes DataBindingUtil's default component to the matching deprecated overload, which
 * calls ViewDataBinding with R.layout.activity_user_achievement_share. The concrete subclass
 * supplies the views through the protected constructor, so each field is final and set once.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.hm.imagepicker.view.roundedimageview.RoundedImageView;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public abstract class ActivityUserAchievementShareBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView ivBadgePic;

  @NonNull
  public final HwImageView ivQrcode;

  @NonNull
  public final RoundedImageView ivUserLogo;

  @NonNull
  public final RoundedConstraintLayout layoutShare;

  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final HwTextView tvBadgeDesc;

  @NonNull
  public final HwTextView tvBadgeName;

  @NonNull
  public final HwTextView tvBadgeTime;

  @NonNull
  public final HwTextView tvUserName;

  protected ActivityUserAchievementShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwImageView ivBadgePic, HwImageView ivQrcode,
      RoundedImageView ivUserLogo, RoundedConstraintLayout layoutShare, LinearLayout llQrcode,
      LinearLayout llTitle, HwTextView tvBadgeDesc, HwTextView tvBadgeName, HwTextView tvBadgeTime,
      HwTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBadgePic = ivBadgePic;
    this.ivQrcode = ivQrcode;
    this.ivUserLogo = ivUserLogo;
    this.layoutShare = layoutShare;
    this.llQrcode = llQrcode;
    this.llTitle = llTitle;
    this.tvBadgeDesc = tvBadgeDesc;
    this.tvBadgeName = tvBadgeName;
    this.tvBadgeTime = tvBadgeTime;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityUserAchievementShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; the parent and attach flag go through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserAchievementShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends at the two-argument overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAchievementShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated tree is returned detached, and the caller must add the
    // binding's root view itself.
    return ViewDataBinding.<ActivityUserAchievementShareBinding>inflateInternal(inflater, R.layout.activity_user_achievement_share, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserAchievementShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to that parent
    // during inflation.
    return ViewDataBinding.<ActivityUserAchievementShareBinding>inflateInternal(inflater, R.layout.activity_user_achievement_share, root, attachToRoot, component);
  }

  public static ActivityUserAchievementShareBinding bind(@NonNull View view) {
    // The view must come from an activity_user_achievement_share inflation, since binding goes by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAchievementShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that bind returns for the given layout id.
    return (ActivityUserAchievementShareBinding)bind(component, view, R.layout.activity_user_achievement_share);
  }
}
