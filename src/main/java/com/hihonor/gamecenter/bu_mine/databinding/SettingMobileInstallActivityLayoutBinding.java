/*
 * Abstract binding for the mobile-data install settings screen: three option rows named on, off
 * and hint, each a RelativeLayout container holding an image, plus a WiFi text view inside a
 * scroll view. The subclass constructor passes in every view, and all of them except the three
 * title text views are stored as public final fields. The static inflate and bind methods use the
 * setting_mobile_install_activity_layout resource and the default binding component, then cast the
 * result to this type.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class SettingMobileInstallActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView mobileInstallHint;

  @NonNull
  public final RelativeLayout mobileInstallHintContainer;

  @NonNull
  public final HwImageView mobileInstallOff;

  @NonNull
  public final RelativeLayout mobileInstallOffContainer;

  @NonNull
  public final HwImageView mobileInstallOn;

  @NonNull
  public final RelativeLayout mobileInstallOnContainer;

  @NonNull
  public final HwScrollView scrollView;

  @NonNull
  public final HwTextView tvWifiInstall;

  /**
   * Parameters are ordered alphabetically by view name, and the subclass must pass each view in
   * the matching slot; several share a type, so a swapped view would still compile.
   */
  protected SettingMobileInstallActivityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwImageView mobileInstallHint,
      RelativeLayout mobileInstallHintContainer, HwTextView mobileInstallHintTitle,
      HwImageView mobileInstallOff, RelativeLayout mobileInstallOffContainer,
      HwTextView mobileInstallOffTitle, HwImageView mobileInstallOn,
      RelativeLayout mobileInstallOnContainer, HwTextView mobileInstallOnTitle,
      HwScrollView scrollView, HwTextView tvWifiInstall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mobileInstallHint = mobileInstallHint;
    this.mobileInstallHintContainer = mobileInstallHintContainer;
    this.mobileInstallOff = mobileInstallOff;
    this.mobileInstallOffContainer = mobileInstallOffContainer;
    this.mobileInstallOn = mobileInstallOn;
    this.mobileInstallOnContainer = mobileInstallOnContainer;
    this.scrollView = scrollView;
    this.tvWifiInstall = tvWifiInstall;
  }

  @NonNull
  public static SettingMobileInstallActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return (SettingMobileInstallActivityLayoutBinding)inflateInternal(inflater,
        R.layout.setting_mobile_install_activity_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingMobileInstallActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (SettingMobileInstallActivityLayoutBinding)inflateInternal(inflater,
        R.layout.setting_mobile_install_activity_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one.
   */
  public static SettingMobileInstallActivityLayoutBinding bind(@NonNull View view) {
    return (SettingMobileInstallActivityLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.setting_mobile_install_activity_layout);
  }
}
