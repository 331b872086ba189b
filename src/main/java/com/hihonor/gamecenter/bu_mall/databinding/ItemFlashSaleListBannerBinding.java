/*
 * Declares the typed binding for a flash sale banner item. It exposes the banner image, title and
 * subtitle texts, countdown view and reservation button as final fields, set once in the
 * constructor. It declares no bindable variable, so an instance only gives typed access to the
 * views. inflate builds the item from item_flash_sale_list_banner, and bind wraps a tree that is
 * already inflated.
 */
package com.hihonor.gamecenter.bu_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.CountdownView;
import com.hihonor.gamecenter.bu_mall.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemFlashSaleListBannerBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView bannerImage;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final HwButton reservationBtn;

  @NonNull
  public final HwTextView subtitleText;

  @NonNull
  public final HwTextView titleText;

  protected ItemFlashSaleListBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwImageView bannerImage, CountdownView countdownView,
      HwButton reservationBtn, HwTextView subtitleText, HwTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.countdownView = countdownView;
    this.reservationBtn = reservationBtn;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemFlashSaleListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFlashSaleListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFlashSaleListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses this layout's id to find the binding through the mapper, whose tag check rejects views
    // from other layouts.
    return ViewDataBinding.<ItemFlashSaleListBannerBinding>inflateInternal(inflater, R.layout.item_flash_sale_list_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFlashSaleListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item is not attached and gets no parent layout params until a
    // caller adds it.
    return ViewDataBinding.<ItemFlashSaleListBannerBinding>inflateInternal(inflater, R.layout.item_flash_sale_list_banner, null, false, component);
  }

  public static ItemFlashSaleListBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlashSaleListBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's tag matches item_flash_sale_list_banner, because any
    // other tag makes the mapper throw.
    return (ItemFlashSaleListBannerBinding)bind(component, view, R.layout.item_flash_sale_list_banner);
  }
}
