/*
 * Gives typed access to the nine views of the community_item_provider_strategy_guide_head layout
 * and provides static ways to inflate that layout or attach to an inflated copy. The overloads
 * without a component fill in DataBindingUtil's default component. They then call the
 * four-argument inflate, which passes the layout resource to ViewDataBinding.inflateInternal, or
 * the two-argument bind, which uses ViewDataBinding.bind. The view fields are final and set once
 * by the protected constructor from views a subclass has already located, so they can be read as
 * soon as inflate or bind returns.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class CommunityItemProviderStrategyGuideHeadBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout guideline only positions other children and draws nothing, so it is rarely
   * touched from code.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HwImageView strategyGuideHeadIconImage;

  @NonNull
  public final HwImageView strategyGuideHeadSearchImage;

  @NonNull
  public final HwTextView strategyGuideHeadSearchText;

  /**
   * The search view and the bottom shadow are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View strategyGuideHeadSearchView;

  @NonNull
  public final View strategyGuideHeadShadowBottom;

  @NonNull
  public final HwTextView strategyGuideHeadSubTitleText;

  @NonNull
  public final HwTextView strategyGuideHeadTitleText;

  @NonNull
  public final HwImageView strategyGuideHeadTopImage;

  /**
   * _localFieldCount sets how many observable local fields the base class tracks. Each view
   * argument must already be the view found in the inflated layout, because the field keeps
   * exactly that reference.
   */
  protected CommunityItemProviderStrategyGuideHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, HwImageView strategyGuideHeadIconImage,
      HwImageView strategyGuideHeadSearchImage, HwTextView strategyGuideHeadSearchText,
      View strategyGuideHeadSearchView, View strategyGuideHeadShadowBottom,
      HwTextView strategyGuideHeadSubTitleText, HwTextView strategyGuideHeadTitleText,
      HwImageView strategyGuideHeadTopImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.strategyGuideHeadIconImage = strategyGuideHeadIconImage;
    this.strategyGuideHeadSearchImage = strategyGuideHeadSearchImage;
    this.strategyGuideHeadSearchText = strategyGuideHeadSearchText;
    this.strategyGuideHeadSearchView = strategyGuideHeadSearchView;
    this.strategyGuideHeadShadowBottom = strategyGuideHeadShadowBottom;
    this.strategyGuideHeadSubTitleText = strategyGuideHeadSubTitleText;
    this.strategyGuideHeadTitleText = strategyGuideHeadTitleText;
    this.strategyGuideHeadTopImage = strategyGuideHeadTopImage;
  }

  @NonNull
  public static CommunityItemProviderStrategyGuideHeadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the two-argument overload with a null root and no attach, so the returned root view
    // has no parent and no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommunityItemProviderStrategyGuideHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater rules, attachToRoot true adds the new view to root. With false,
    // root is used only to build layout params, and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityItemProviderStrategyGuideHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout resource is fixed here, so the binding returned is always the one that matches
    // community_item_provider_strategy_guide_head.
    return (CommunityItemProviderStrategyGuideHeadBinding)inflateInternal(inflater, R.layout.community_item_provider_strategy_guide_head, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CommunityItemProviderStrategyGuideHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (CommunityItemProviderStrategyGuideHeadBinding)inflateInternal(inflater, R.layout.community_item_provider_strategy_guide_head, root, attachToRoot, component);
  }

  @Deprecated
  public static CommunityItemProviderStrategyGuideHeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Does not inflate anything. It builds a binding over a view that must already come from this
    // layout, for example a recycled item view.
    return (CommunityItemProviderStrategyGuideHeadBinding)bind(component, view, R.layout.community_item_provider_strategy_guide_head);
  }

  public static CommunityItemProviderStrategyGuideHeadBinding bind(
      @NonNull View view) {
    // Same as the two-argument bind, but uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
