/*
 * Declares typed view handles for the activity_game_service_control layout, plus the static entry
 * points that create them. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view that is already inflated,
 * through ViewDataBinding.bind. The short overloads pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated overloads that take an explicit component. A concrete subclass resolves the
 * views and hands them to the protected constructor, which stores them in public final fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityGameServiceControlBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llActivityNotice;

  @NonNull
  public final LinearLayout llPersonaliseRecommend;

  @NonNull
  public final LinearLayout llServiceImproveProject;

  /**
   * This is not a view but the child binding of an included row layout, which exposes that row's
   * own views. The personalise-recommend and service-improve rows use the same binding type.
   */
  @NonNull
  public final GameTwoLinesWithRightSwitchBinding lyActivityNotice;

  /**
   * Held only as a plain View, so this handle gives no widget-specific API without a cast.
   */
  @NonNull
  public final View lyGameRecommendManage;

  @NonNull
  public final RelativeLayout lyGameServiceModeSwitch;

  @NonNull
  public final GameTwoLinesWithRightSwitchBinding lyPersonaliseRecommend;

  @NonNull
  public final ConstraintLayout lyPreferenceManagement;

  @NonNull
  public final GameTwoLinesWithRightSwitchBinding lyServiceImproveProject;

  @NonNull
  public final RelativeLayout lyStopService;

  @NonNull
  public final RelativeLayout rlImitate;

  @NonNull
  public final HwImageView settingGameServiceModeSwitchArrow;

  @NonNull
  public final HwTextView settingGameServiceModeSwitchTitle;

  @NonNull
  public final HwImageView settingPreferenceManagementArrow;

  @NonNull
  public final HwImageView settingStopServiceArrow;

  @NonNull
  public final HwTextView settingStopServiceTitle;

  /**
   * Scroll container declared in the layout, exposed under its id.
   */
  @NonNull
  public final BounceNestedScrollView svGameService;

  @NonNull
  public final HwTextView titleImitate;

  @NonNull
  public final HwTextView tvGameService;

  @NonNull
  public final HwTextView tvImitate;

  @NonNull
  public final HwTextView tvPreferenceManagement;

  @Deprecated
  public static ActivityGameServiceControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id from the given view and casts it to this type. The
    // cast relies on the view having been inflated from activity_game_service_control.
    return (ActivityGameServiceControlBinding)bind(component, view, R.layout.activity_game_service_control);
  }

  @Deprecated
  @NonNull
  public static ActivityGameServiceControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: when attachToRoot is false, root
    // only supplies layout params.
    return (ActivityGameServiceControlBinding)inflateInternal(inflater, R.layout.activity_game_service_control, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGameServiceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree stays detached and gets no parent layout
    // params.
    return (ActivityGameServiceControlBinding)inflateInternal(inflater, R.layout.activity_game_service_control, null, false, component);
  }

  public static ActivityGameServiceControlBinding bind(@NonNull View view) {
    // Forwards the component registered as the default through DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameServiceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same forwarding as bind, so callers need not pass a component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameServiceControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result unattached because the delegate passes no root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass passes every resolved view in exactly this parameter order. _localFieldCount is
   * the number of observable fields the subclass tracks, which is zero in the implementation here.
   */
  protected ActivityGameServiceControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llActivityNotice, LinearLayout llPersonaliseRecommend,
      LinearLayout llServiceImproveProject, GameTwoLinesWithRightSwitchBinding lyActivityNotice,
      View lyGameRecommendManage, RelativeLayout lyGameServiceModeSwitch,
      GameTwoLinesWithRightSwitchBinding lyPersonaliseRecommend,
      ConstraintLayout lyPreferenceManagement,
      GameTwoLinesWithRightSwitchBinding lyServiceImproveProject,
      RelativeLayout lyStopService, RelativeLayout rlImitate,
      HwImageView settingGameServiceModeSwitchArrow,
      HwTextView settingGameServiceModeSwitchTitle,
      HwImageView settingPreferenceManagementArrow,
      HwImageView settingStopServiceArrow,
      HwTextView settingStopServiceTitle, BounceNestedScrollView svGameService,
      HwTextView titleImitate, HwTextView tvGameService, HwTextView tvImitate,
      HwTextView tvPreferenceManagement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llActivityNotice = llActivityNotice;
    this.llPersonaliseRecommend = llPersonaliseRecommend;
    this.llServiceImproveProject = llServiceImproveProject;
    this.lyActivityNotice = lyActivityNotice;
    this.lyGameRecommendManage = lyGameRecommendManage;
    this.lyGameServiceModeSwitch = lyGameServiceModeSwitch;
    this.lyPersonaliseRecommend = lyPersonaliseRecommend;
    this.lyPreferenceManagement = lyPreferenceManagement;
    this.lyServiceImproveProject = lyServiceImproveProject;
    this.lyStopService = lyStopService;
    this.rlImitate = rlImitate;
    this.settingGameServiceModeSwitchArrow = settingGameServiceModeSwitchArrow;
    this.settingGameServiceModeSwitchTitle = settingGameServiceModeSwitchTitle;
    this.settingPreferenceManagementArrow = settingPreferenceManagementArrow;
    this.settingStopServiceArrow = settingStopServiceArrow;
    this.settingStopServiceTitle = settingStopServiceTitle;
    this.svGameService = svGameService;
    this.titleImitate = titleImitate;
    this.tvGameService = tvGameService;
    this.tvImitate = tvImitate;
    this.tvPreferenceManagement = tvPreferenceManagement;
  }
}
