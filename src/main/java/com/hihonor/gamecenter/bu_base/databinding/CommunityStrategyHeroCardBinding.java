/*
 * Gives typed access to the hero card layout community_strategy_hero_card: a background view, an
 * included title section held as a nested CommunityTitleProviderBinding, and two HwRecyclerViews.
 * The static inflate and bind overloads add DataBindingUtil's default component when none is
 * passed, then call inflateInternal or ViewDataBinding.bind with this layout's resource. The
 * protected constructor sets each final field once from views already found by a subclass.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class CommunityStrategyHeroCardBinding extends ViewDataBinding {
  @NonNull
  public final View cardBackgroundView;

  /**
   * A nested binding for the included title layout, not a View; its own fields give access to the
   * title views.
   */
  @NonNull
  public final CommunityTitleProviderBinding clTitle;

  /**
   * Two separate lists share the card. Each list shows whatever adapter the caller attaches.
   */
  @NonNull
  public final HwRecyclerView labelTypeList;

  @NonNull
  public final HwRecyclerView recyclerViewChild;

  /**
   * The subclass passes a local field count of 1, which covers the nested clTitle binding.
   */
  protected CommunityStrategyHeroCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View cardBackgroundView, CommunityTitleProviderBinding clTitle,
      HwRecyclerView labelTypeList, HwRecyclerView recyclerViewChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBackgroundView = cardBackgroundView;
    this.clTitle = clTitle;
    this.labelTypeList = labelTypeList;
    this.recyclerViewChild = recyclerViewChild;
  }

  @NonNull
  public static CommunityStrategyHeroCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommunityStrategyHeroCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the card to root. With false, root only supplies layout params, and
    // the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityStrategyHeroCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The resource is fixed to community_strategy_hero_card.
    return (CommunityStrategyHeroCardBinding)inflateInternal(inflater, R.layout.community_strategy_hero_card, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CommunityStrategyHeroCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (CommunityStrategyHeroCardBinding)inflateInternal(inflater, R.layout.community_strategy_hero_card, root, attachToRoot, component);
  }

  @Deprecated
  public static CommunityStrategyHeroCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view that must come from this layout; no inflation happens.
    return (CommunityStrategyHeroCardBinding)bind(component, view, R.layout.community_strategy_hero_card);
  }

  public static CommunityStrategyHeroCardBinding bind(@NonNull View view) {
    // Same as the two-argument bind, but uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
