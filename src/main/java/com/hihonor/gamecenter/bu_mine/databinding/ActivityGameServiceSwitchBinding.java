/*
 * Declares typed handles for the activity_game_service_switch layout. The layout holds two
 * parallel option blocks, full and basic, each a ConstraintLayout with a radio button, a title and
 * a description. Both blocks sit inside a scroll view that is the layout root. The component-less
 * inflate and bind overloads pass DataBindingUtil's default component to the deprecated overloads.
 * Those cast the result of ViewDataBinding.inflateInternal or ViewDataBinding.bind for this layout
 * id.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwradiobutton.widget.HwRadioButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityGameServiceSwitchBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView settingGameServiceModeBasicDesc;

  @NonNull
  public final ConstraintLayout settingGameServiceModeBasicLayout;

  /**
   * Radio button of the basic option; the full option has a separate button in
   * settingGameServiceModeFullRadioButton.
   */
  @NonNull
  public final HwRadioButton settingGameServiceModeBasicRadioButton;

  @NonNull
  public final HwTextView settingGameServiceModeBasicTitle;

  @NonNull
  public final HwTextView settingGameServiceModeFullDesc;

  @NonNull
  public final ConstraintLayout settingGameServiceModeFullLayout;

  @NonNull
  public final HwRadioButton settingGameServiceModeFullRadioButton;

  @NonNull
  public final HwTextView settingGameServiceModeFullTitle;

  /**
   * Root view of the layout and the scroll container for both option blocks.
   */
  @NonNull
  public final BounceNestedScrollView settingGameServiceModeScroll;

  @Deprecated
  public static ActivityGameServiceSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id from the given view and casts it. The view must come
    // from activity_game_service_switch.
    return (ActivityGameServiceSwitchBinding)bind(component, view, R.layout.activity_game_service_switch);
  }

  @Deprecated
  @NonNull
  public static ActivityGameServiceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate.
    return (ActivityGameServiceSwitchBinding)inflateInternal(inflater, R.layout.activity_game_service_switch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGameServiceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated tree detached, with no parent layout params.
    return (ActivityGameServiceSwitchBinding)inflateInternal(inflater, R.layout.activity_game_service_switch, null, false, component);
  }

  public static ActivityGameServiceSwitchBinding bind(@NonNull View view) {
    // Supplies the default component, which may be null, to the deprecated bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameServiceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same delegation pattern for the attachable inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameServiceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree because the delegate passes no root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass passes the views in this exact parameter order; a mismatch would put a view in
   * the wrong field or fail the cast.
   */
  protected ActivityGameServiceSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwTextView settingGameServiceModeBasicDesc,
      ConstraintLayout settingGameServiceModeBasicLayout,
      HwRadioButton settingGameServiceModeBasicRadioButton,
      HwTextView settingGameServiceModeBasicTitle,
      HwTextView settingGameServiceModeFullDesc,
      ConstraintLayout settingGameServiceModeFullLayout,
      HwRadioButton settingGameServiceModeFullRadioButton,
      HwTextView settingGameServiceModeFullTitle,
      BounceNestedScrollView settingGameServiceModeScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingGameServiceModeBasicDesc = settingGameServiceModeBasicDesc;
    this.settingGameServiceModeBasicLayout = settingGameServiceModeBasicLayout;
    this.settingGameServiceModeBasicRadioButton = settingGameServiceModeBasicRadioButton;
    this.settingGameServiceModeBasicTitle = settingGameServiceModeBasicTitle;
    this.settingGameServiceModeFullDesc = settingGameServiceModeFullDesc;
    this.settingGameServiceModeFullLayout = settingGameServiceModeFullLayout;
    this.settingGameServiceModeFullRadioButton = settingGameServiceModeFullRadioButton;
    this.settingGameServiceModeFullTitle = settingGameServiceModeFullTitle;
    this.settingGameServiceModeScroll = settingGameServiceModeScroll;
  }
}
