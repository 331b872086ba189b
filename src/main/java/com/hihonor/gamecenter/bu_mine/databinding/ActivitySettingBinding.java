/*
 * Exposes typed references to the settings screen's views: the auto-update, email and message
 * switches, several row containers with their titles and arrow icons, and the scroll view. Two
 * rows come from included layouts and are held as their own bindings,
 * SettingNotificationItemLayoutBinding and SettingOtherItemLayoutBinding, so their inner views are
 * reached through those objects. Unlike the refund bindings, this one declares a bindable
 * variable, mActivity, which is written through the abstract setActivity and read through
 * getActivity. Static inflate and bind factories create instances for R.layout.activity_setting,
 * using DataBindingUtil's default component and, for inflate, no parent unless the caller gives
 * them.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView;
import com.hihonor.gamecenter.bu_base.widget.GcSwitch;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.setting.SettingActivity;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Holds the email row; its switch is swSettingEmailSwitch, referenced separately so code need
   * not search this container.
   */
  @NonNull
  public final ConstraintLayout clSettingEmail;

  @NonNull
  public final ConstraintLayout clSettingMessages;

  @NonNull
  public final HwImageView ivRightInstall;

  @NonNull
  public final HwImageView ivSettingAdReceiveNotification;

  @NonNull
  public final RelativeLayout mobileDataOnContainer;

  @NonNull
  public final HwTextView mobileDataOnTitle;

  @NonNull
  public final RelativeLayout rlReceiveNotificationSwitch;

  /**
   * The scrolling view that wraps the settings rows.
   */
  @NonNull
  public final BounceNestedScrollView scrollView;

  @NonNull
  public final LinearLayout settingAdReceiveNotificationLayout;

  @NonNull
  public final GcSwitch settingAutoUpdateSwitch;

  @NonNull
  public final RelativeLayout settingFlowInstallContainer;

  @NonNull
  public final HwTextView settingFlowInstallPolicy;

  @NonNull
  public final HwImageView settingGcServiceArrow;

  @NonNull
  public final RelativeLayout settingGcServiceContainer;

  @NonNull
  public final HwTextView settingGcServiceTitle;

  @NonNull
  public final HwImageView settingIntelligentRecommendArrow;

  @NonNull
  public final RelativeLayout settingIntelligentRecommendContainer;

  @NonNull
  public final HwTextView settingIntelligentRecommendTitle;

  /**
   * A binding object, not a view: the included layout's root and child views are reached through
   * this object.
   */
  @NonNull
  public final SettingNotificationItemLayoutBinding settingNotificationItem;

  /**
   * Another included binding; like settingNotificationItem, it is passed in already built and is
   * never null.
   */
  @NonNull
  public final SettingOtherItemLayoutBinding settingOtherItem;

  @NonNull
  public final GcSwitch swSettingEmailSwitch;

  @NonNull
  public final GcSwitch swSettingMessageSwitch;

  @NonNull
  public final HwTextView tvSettingEmailTitle;

  @NonNull
  public final HwTextView tvSettingMessageTitle;

  @Bindable
  protected SettingActivity mActivity;

  /**
   * As in the other bindings, the parameters follow the alphabetical order of the fields. The two
   * included bindings sit among the view arguments, so each position must match its field's type.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSettingEmail, ConstraintLayout clSettingMessages,
      HwImageView ivRightInstall, HwImageView ivSettingAdReceiveNotification,
      RelativeLayout mobileDataOnContainer, HwTextView mobileDataOnTitle,
      RelativeLayout rlReceiveNotificationSwitch, BounceNestedScrollView scrollView,
      LinearLayout settingAdReceiveNotificationLayout, GcSwitch settingAutoUpdateSwitch,
      RelativeLayout settingFlowInstallContainer, HwTextView settingFlowInstallPolicy,
      HwImageView settingGcServiceArrow, RelativeLayout settingGcServiceContainer,
      HwTextView settingGcServiceTitle, HwImageView settingIntelligentRecommendArrow,
      RelativeLayout settingIntelligentRecommendContainer,
      HwTextView settingIntelligentRecommendTitle,
      SettingNotificationItemLayoutBinding settingNotificationItem,
      SettingOtherItemLayoutBinding settingOtherItem, GcSwitch swSettingEmailSwitch,
      GcSwitch swSettingMessageSwitch, HwTextView tvSettingEmailTitle,
      HwTextView tvSettingMessageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSettingEmail = clSettingEmail;
    this.clSettingMessages = clSettingMessages;
    this.ivRightInstall = ivRightInstall;
    this.ivSettingAdReceiveNotification = ivSettingAdReceiveNotification;
    this.mobileDataOnContainer = mobileDataOnContainer;
    this.mobileDataOnTitle = mobileDataOnTitle;
    this.rlReceiveNotificationSwitch = rlReceiveNotificationSwitch;
    this.scrollView = scrollView;
    this.settingAdReceiveNotificationLayout = settingAdReceiveNotificationLayout;
    this.settingAutoUpdateSwitch = settingAutoUpdateSwitch;
    this.settingFlowInstallContainer = settingFlowInstallContainer;
    this.settingFlowInstallPolicy = settingFlowInstallPolicy;
    this.settingGcServiceArrow = settingGcServiceArrow;
    this.settingGcServiceContainer = settingGcServiceContainer;
    this.settingGcServiceTitle = settingGcServiceTitle;
    this.settingIntelligentRecommendArrow = settingIntelligentRecommendArrow;
    this.settingIntelligentRecommendContainer = settingIntelligentRecommendContainer;
    this.settingIntelligentRecommendTitle = settingIntelligentRecommendTitle;
    this.settingNotificationItem = settingNotificationItem;
    this.settingOtherItem = settingOtherItem;
    this.swSettingEmailSwitch = swSettingEmailSwitch;
    this.swSettingMessageSwitch = swSettingMessageSwitch;
    this.tvSettingEmailTitle = tvSettingEmailTitle;
    this.tvSettingMessageTitle = tvSettingMessageTitle;
  }

  /**
   * Callers set the activity here rather than writing mActivity directly, and null is accepted.
   */
  public abstract void setActivity(@Nullable SettingActivity activity);

  @Nullable
  public SettingActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false,
   *     component)
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The type argument assumes R.layout.activity_setting maps to this binding class.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting, root,
   *     attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from the settings layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
