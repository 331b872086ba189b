/*
 * Declares the typed view fields for one placeholder game list item and the static entry points
 * that create a binding for it. The class is abstract. inflate and bind hand the item layout id to
 * ViewDataBinding, which produces the concrete binding for that layout and passes the views up
 * through this constructor. The overloads without a component use
 * DataBindingUtil.getDefaultComponent. In each pair of overloads, the only difference is where the
 * binding component comes from.
 */
package com.hihonor.gamecenter.bu_game_space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_game_space.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

/**
 * 游戏空间占位RecyclerView的Item
 */
public abstract class ItemPlaceholderSpaceGameListLayoutBinding extends ViewDataBinding {
    // 游戏空间-游戏活动-图标
    @NonNull
    public final HwImageView gameSpaceItemActivityImg;

    // 游戏空间-游戏活动-文字
    @NonNull
    public final HwTextView gameSpaceItemActivityTv;

    // 游戏空间-游戏图标
    @NonNull
    public final HwImageView gameSpaceItemAppIcon;

    // 游戏空间-游戏名字
    @NonNull
    public final HwTextView gameSpaceItemAppName;

    // 游戏空间-打开游戏
    @NonNull
    public final HwImageView gameSpaceItemAppOpen;

    // 游戏空间-游戏社区-图标
    @NonNull
    public final HwImageView gameSpaceItemCommunityImg;

    // 游戏空间-游戏社区-文字
    @NonNull
    public final HwTextView gameSpaceItemCommunityTv;

    // 游戏空间-游戏福利-图标
    @NonNull
    public final HwImageView gameSpaceItemWelfareImg;

    // 游戏空间-游戏福利-文字
    @NonNull
    public final HwTextView gameSpaceItemWelfareTv;

    // 游戏空间-游戏活动
    @NonNull
    public final LinearLayout groupActivity;

    // 游戏空间-游戏社区
    @NonNull
    public final LinearLayout groupCommunity;

    // 游戏空间-游戏福利
    @NonNull
    public final LinearLayout groupWelfare;

    // 游戏空间-游戏时间
    @NonNull
    public final HwTextView spaceGamePlayTime;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already located and are only stored here, each into the field named like its parameter.
   */
  protected ItemPlaceholderSpaceGameListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwImageView gameSpaceItemActivityImg, HwTextView gameSpaceItemActivityTv,
      HwImageView gameSpaceItemAppIcon, HwTextView gameSpaceItemAppName, HwImageView gameSpaceItemAppOpen,
      HwImageView gameSpaceItemCommunityImg, HwTextView gameSpaceItemCommunityTv,
      HwImageView gameSpaceItemWelfareImg, HwTextView gameSpaceItemWelfareTv,
      LinearLayout groupActivity, LinearLayout groupCommunity, LinearLayout groupWelfare,
      HwTextView spaceGamePlayTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameSpaceItemActivityImg = gameSpaceItemActivityImg;
    this.gameSpaceItemActivityTv = gameSpaceItemActivityTv;
    this.gameSpaceItemAppIcon = gameSpaceItemAppIcon;
    this.gameSpaceItemAppName = gameSpaceItemAppName;
    this.gameSpaceItemAppOpen = gameSpaceItemAppOpen;
    this.gameSpaceItemCommunityImg = gameSpaceItemCommunityImg;
    this.gameSpaceItemCommunityTv = gameSpaceItemCommunityTv;
    this.gameSpaceItemWelfareImg = gameSpaceItemWelfareImg;
    this.gameSpaceItemWelfareTv = gameSpaceItemWelfareTv;
    this.groupActivity = groupActivity;
    this.groupCommunity = groupCommunity;
    this.groupWelfare = groupWelfare;
    this.spaceGamePlayTime = spaceGamePlayTime;
  }

  @NonNull
  public static ItemPlaceholderSpaceGameListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. As with LayoutInflater, attachToRoot true adds the
    // inflated item to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaceholderSpaceGameListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the item layout and returns the binding for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ItemPlaceholderSpaceGameListLayoutBinding>inflateInternal(inflater, R.layout.item_placeholder_space_game_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaceholderSpaceGameListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the item view detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaceholderSpaceGameListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same layout as the other overloads, with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemPlaceholderSpaceGameListLayoutBinding>inflateInternal(inflater, R.layout.item_placeholder_space_game_list_layout, null, false, component);
  }

  /**
   * Binds an already inflated item view using the default component.
   */
  public static ItemPlaceholderSpaceGameListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceholderSpaceGameListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view belongs to; the returned binding
    // is cast to this type.
    return (ItemPlaceholderSpaceGameListLayoutBinding)bind(component, view, R.layout.item_placeholder_space_game_list_layout);
  }
}
