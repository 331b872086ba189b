/*
 * Gives typed access to the topic card layout community_item_strategy_topic_card: a background
 * view, an included title section, and two HwRecyclerViews. The title section is a nested
 * CommunityTitleProviderBinding, not a View. The static inflate and bind overloads fill in
 * DataBindingUtil's default component when none is given, then call inflateInternal or
 * ViewDataBinding.bind with this layout's resource. The protected constructor sets each final
 * field once from views a subclass has already found.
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

/**
 * 社区的攻略专题卡片布局文件
 */
public abstract class CommunityItemStrategyTopicCardBinding extends ViewDataBinding {
  @NonNull
  public final View cardBackgroundView;

  /**
   * A nested binding for the included title layout; its views are reached through its own fields.
   */
  @NonNull
  public final CommunityTitleProviderBinding clTitle;

  /**
   * labelTypeList and recyclerViewChild are two separate lists in the card. Each holds whatever
   * adapter the caller sets on it.
   */
  @NonNull
  public final HwRecyclerView labelTypeList;

  @NonNull
  public final HwRecyclerView recyclerViewChild;

  /**
   * _localFieldCount tells the base class how many observable local fields to track. The subclass
   * passes 1 here for clTitle.
   */
  protected CommunityItemStrategyTopicCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View cardBackgroundView, CommunityTitleProviderBinding clTitle,
      HwRecyclerView labelTypeList, HwRecyclerView recyclerViewChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBackgroundView = cardBackgroundView;
    this.clTitle = clTitle;
    this.labelTypeList = labelTypeList;
    this.recyclerViewChild = recyclerViewChild;
  }

  @NonNull
  public static CommunityItemStrategyTopicCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommunityItemStrategyTopicCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the card to root. With false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityItemStrategyTopicCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates community_item_strategy_topic_card, so the returned binding matches that
    // layout.
    return (CommunityItemStrategyTopicCardBinding)inflateInternal(inflater, R.layout.community_item_strategy_topic_card, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CommunityItemStrategyTopicCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (CommunityItemStrategyTopicCardBinding)inflateInternal(inflater, R.layout.community_item_strategy_topic_card, root, attachToRoot, component);
  }

  @Deprecated
  public static CommunityItemStrategyTopicCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return (CommunityItemStrategyTopicCardBinding)bind(component, view, R.layout.community_item_strategy_topic_card);
  }

  public static CommunityItemStrategyTopicCardBinding bind(@NonNull View view) {
    // Same as the two-argument bind, but uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
