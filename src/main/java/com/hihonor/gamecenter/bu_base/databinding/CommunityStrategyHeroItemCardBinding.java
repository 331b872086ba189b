/*
 * Gives typed access to the hero item layout community_strategy_hero_item_card: a ConstraintLayout
 * container, an icon image and a name text. The static inflate and bind overloads fill in
 * DataBindingUtil's default component when none is given, then call inflateInternal or
 * ViewDataBinding.bind with this layout's resource. The protected constructor sets the final
 * fields once from views a subclass has already found.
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

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class CommunityStrategyHeroItemCardBinding extends ViewDataBinding {
  /**
   * The card's ConstraintLayout, typed as such so layout-specific methods are available without a
   * cast.
   */
  @NonNull
  public final ConstraintLayout heroCardView;

  @NonNull
  public final HwImageView imgHeroIcon;

  @NonNull
  public final HwTextView tvHeroName;

  /**
   * Each view argument must be the one found in the inflated layout, because the field keeps that
   * exact reference.
   */
  protected CommunityStrategyHeroItemCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout heroCardView, HwImageView imgHeroIcon,
      HwTextView tvHeroName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heroCardView = heroCardView;
    this.imgHeroIcon = imgHeroIcon;
    this.tvHeroName = tvHeroName;
  }

  @NonNull
  public static CommunityStrategyHeroItemCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the item view starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommunityStrategyHeroItemCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the item to root. With false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityStrategyHeroItemCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The resource is fixed to community_strategy_hero_item_card.
    return (CommunityStrategyHeroItemCardBinding)inflateInternal(inflater, R.layout.community_strategy_hero_item_card, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CommunityStrategyHeroItemCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (CommunityStrategyHeroItemCardBinding)inflateInternal(inflater, R.layout.community_strategy_hero_item_card, root, attachToRoot, component);
  }

  @Deprecated
  public static CommunityStrategyHeroItemCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout, for example a recycled item
    // view.
    return (CommunityStrategyHeroItemCardBinding)bind(component, view, R.layout.community_strategy_hero_item_card);
  }

  public static CommunityStrategyHeroItemCardBinding bind(@NonNull View view) {
    // Same as the two-argument bind, but uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
