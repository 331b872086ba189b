/*
 * Declares the data-binding type for R.layout.item_flash_sale_banner and exposes its four child
 * views as final fields. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those pass the layout ID to ViewDataBinding,
 * which inflates or binds the views and returns an instance of a concrete subclass. Callers
 * therefore never construct this type directly.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.CountdownView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemFlashSaleBannerBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView bannerImage;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final HwButton reservationBtn;

  @NonNull
  public final HwTextView titleText;

  /**
   * Subclasses pass the number of observable fields they watch and the child views they mapped;
   * the shown implementation passes 0.
   */
  protected ItemFlashSaleBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwImageView bannerImage, CountdownView countdownView, HwButton reservationBtn,
      HwTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.countdownView = countdownView;
    this.reservationBtn = reservationBtn;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemFlashSaleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFlashSaleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlashSaleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the banner layout under root, attaching only if attachToRoot is
    // true, and returns the binding typed through the generic argument.
    return ViewDataBinding.<ItemFlashSaleBannerBinding>inflateInternal(inflater, R.layout.item_flash_sale_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFlashSaleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the new views are neither attached nor given layout params from
    // a parent.
    return ViewDataBinding.<ItemFlashSaleBannerBinding>inflateInternal(inflater, R.layout.item_flash_sale_banner, null, false, component);
  }

  public static ItemFlashSaleBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlashSaleBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general ViewDataBinding for the given layout ID,
    // so it is cast to this type.
    return (ItemFlashSaleBannerBinding)bind(component, view, R.layout.item_flash_sale_banner);
  }
}
