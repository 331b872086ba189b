/*
 * Abstract data-binding class for setting_other_item_layout, exposing seventeen views of the
 * settings list as final fields plus one bindable SettingActivity variable. The protected
 * constructor receives the located views from a concrete subclass, which also implements
 * setActivity; getActivity reads mActivity back. The static bind and inflate overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated forms. Those pass this
 * layout's id to ViewDataBinding's bind or inflateInternal and cast the result to this type.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.setting.SettingActivity;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class SettingOtherItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout settingAbout;

  @NonNull
  public final HwImageView settingAboutDot;

  @NonNull
  public final LinearLayout settingCheckSelfUpdate;

  @NonNull
  public final HwImageView settingKidsModeArrow;

  @NonNull
  public final RelativeLayout settingKidsModeContainer;

  @NonNull
  public final LinearLayout settingPersonalInfoCollectList;

  @NonNull
  public final HwImageView settingPersonalInfoCollectListArrow;

  @NonNull
  public final HwTextView settingPersonalInfoCollectListTitle;

  @NonNull
  public final LinearLayout settingPersonalInfoShareList;

  @NonNull
  public final HwImageView settingPersonalInfoShareListArrow;

  @NonNull
  public final HwTextView settingPersonalInfoShareListTitle;

  @NonNull
  public final HwImageView settingSelfUpdateArrow;

  @NonNull
  public final HwImageView settingSelfUpdateDot;

  @NonNull
  public final HwTextView settingSelfUpdateTitle;

  @NonNull
  public final HwImageView settingStopServiceArrow;

  @NonNull
  public final RelativeLayout settingStopServiceContainer;

  @NonNull
  public final HwTextView settingStopServiceTitle;

  /**
   * Null until a value is stored; getActivity returns it as is.
   */
  @Bindable
  protected SettingActivity mActivity;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the view arguments are assigned in the same
   * order as the fields and never change afterwards.
   */
  protected SettingOtherItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout settingAbout, HwImageView settingAboutDot,
      LinearLayout settingCheckSelfUpdate, HwImageView settingKidsModeArrow,
      RelativeLayout settingKidsModeContainer, LinearLayout settingPersonalInfoCollectList,
      HwImageView settingPersonalInfoCollectListArrow,
      HwTextView settingPersonalInfoCollectListTitle, LinearLayout settingPersonalInfoShareList,
      HwImageView settingPersonalInfoShareListArrow, HwTextView settingPersonalInfoShareListTitle,
      HwImageView settingSelfUpdateArrow, HwImageView settingSelfUpdateDot,
      HwTextView settingSelfUpdateTitle, HwImageView settingStopServiceArrow,
      RelativeLayout settingStopServiceContainer, HwTextView settingStopServiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingAbout = settingAbout;
    this.settingAboutDot = settingAboutDot;
    this.settingCheckSelfUpdate = settingCheckSelfUpdate;
    this.settingKidsModeArrow = settingKidsModeArrow;
    this.settingKidsModeContainer = settingKidsModeContainer;
    this.settingPersonalInfoCollectList = settingPersonalInfoCollectList;
    this.settingPersonalInfoCollectListArrow = settingPersonalInfoCollectListArrow;
    this.settingPersonalInfoCollectListTitle = settingPersonalInfoCollectListTitle;
    this.settingPersonalInfoShareList = settingPersonalInfoShareList;
    this.settingPersonalInfoShareListArrow = settingPersonalInfoShareListArrow;
    this.settingPersonalInfoShareListTitle = settingPersonalInfoShareListTitle;
    this.settingSelfUpdateArrow = settingSelfUpdateArrow;
    this.settingSelfUpdateDot = settingSelfUpdateDot;
    this.settingSelfUpdateTitle = settingSelfUpdateTitle;
    this.settingStopServiceArrow = settingStopServiceArrow;
    this.settingStopServiceContainer = settingStopServiceContainer;
    this.settingStopServiceTitle = settingStopServiceTitle;
  }

  /**
   * Declared abstract so that the concrete binding decides how the value is stored and whether a
   * rebind follows.
   */
  public abstract void setActivity(@Nullable SettingActivity activity);

  @Nullable
  public SettingActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses DataBindingUtil's default component; for the cast in the two-argument form to succeed,
   * the view must come from setting_other_item_layout.
   */
  public static SettingOtherItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingOtherItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; either way, the binding for the
    // inflated view is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingOtherItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // setting_other_item_layout.
    return (SettingOtherItemLayoutBinding)bind(component, view, R.layout.setting_other_item_layout);
  }

  @Deprecated
  @NonNull
  public static SettingOtherItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding, which is cast here to this
    // type.
    return (SettingOtherItemLayoutBinding)inflateInternal(inflater, R.layout.setting_other_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SettingOtherItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: forwards to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingOtherItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give an unattached view to which no parent's layout
    // parameters have been applied.
    return (SettingOtherItemLayoutBinding)inflateInternal(inflater, R.layout.setting_other_item_layout, null, false, component);
  }
}
