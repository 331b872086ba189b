/*
 * Abstract data-binding class for the item_provider_immersive_banner layout, exposing twelve view
 * fields that a subclass fills through the protected constructor. The static inflate and bind
 * factories go through ViewDataBinding.inflateInternal and ViewDataBinding.bind with this layout's
 * ID. The data-binding library then builds the concrete binding registered for that layout, and
 * the result is cast to this type. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.LabelLayout;
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * The fields are final and are set only once, in the constructor. Callers therefore always see the
 * same view instances for the life of the binding.
 */
public abstract class ItemProviderImmersiveBannerBinding extends ViewDataBinding {
  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final View downloadFrameView;

  @NonNull
  public final View immersiveVideoVolumeView;

  @NonNull
  public final ClickImageView ivImmersiveAppIcon;

  @NonNull
  public final HwImageView ivImmersiveBannerIcon;

  @NonNull
  public final ConstraintLayout layoutProviderContent;

  @NonNull
  public final ConstraintLayout layoutProviderLeft;

  @NonNull
  public final ConstraintLayout layoutProviderRight;

  @NonNull
  public final LabelLayout llLabel;

  @NonNull
  public final SellingPointLayout sellingPointContainer;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvDesc;

  /**
   * @param bindingComponent The binding component to use.
   * @param view The root view of the layout.
   * @param localFieldCount The number of local fields bound to variables in this layout.
   */
  protected ItemProviderImmersiveBannerBinding(Object bindingComponent, View view, int localFieldCount,
      XProgressButton btnDownload, View downloadFrameView, View immersiveVideoVolumeView,
      ClickImageView ivImmersiveAppIcon, HwImageView ivImmersiveBannerIcon,
      ConstraintLayout layoutProviderContent, ConstraintLayout layoutProviderLeft,
      ConstraintLayout layoutProviderRight, LabelLayout llLabel,
      SellingPointLayout sellingPointContainer, HwTextView tvAppName, HwTextView tvDesc) {
    // localFieldCount tells the base class how many observable slots to track. The implementation
    // in this package passes 0.
    super(bindingComponent, view, localFieldCount);
    this.btnDownload = btnDownload;
    this.downloadFrameView = downloadFrameView;
    this.immersiveVideoVolumeView = immersiveVideoVolumeView;
    this.ivImmersiveAppIcon = ivImmersiveAppIcon;
    this.ivImmersiveBannerIcon = ivImmersiveBannerIcon;
    this.layoutProviderContent = layoutProviderContent;
    this.layoutProviderLeft = layoutProviderLeft;
    this.layoutProviderRight = layoutProviderRight;
    this.llLabel = llLabel;
    this.sellingPointContainer = sellingPointContainer;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static ItemProviderImmersiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component when the caller does not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProviderImmersiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the binding's root is the layout's own top
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemProviderImmersiveBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProviderImmersiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast assumes the library builds a subclass of this type for the layout ID. Any other
    // class would cause a ClassCastException here.
    return (ItemProviderImmersiveBannerBinding)inflateInternal(inflater, R.layout.item_provider_immersive_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemProviderImmersiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false. As with LayoutInflater, the root's layout_ attributes then
    // have no parent to be resolved against.
    return (ItemProviderImmersiveBannerBinding)inflateInternal(inflater, R.layout.item_provider_immersive_banner, null, false, component);
  }

  @Deprecated
  public static ItemProviderImmersiveBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the layout ID to the library so it can choose the binding class for an
    // already-inflated view, then casts the result.
    return (ItemProviderImmersiveBannerBinding)bind(component, view, R.layout.item_provider_immersive_banner);
  }
}
