/*
 * Abstract data binding for fragment_space_layout that exposes each named view of the layout as a
 * public final field, plus one bindable GameSpaceFragment variable. A subclass passes the views to
 * the constructor and implements setFragment. Callers reach it through the static inflate and bind
 * methods. Each of these passes R.layout.fragment_space_layout to ViewDataBinding, so
 * DataBinderMapperImpl builds FragmentSpaceLayoutBindingImpl after checking the root tag.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.hihonor.gamecenter.bu_game_space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView;
import com.hihonor.gamecenter.bu_game_space.R;
import com.hihonor.gamecenter.bu_game_space.fragment.GameSpaceFragment;
import com.hihonor.gamecenter.bu_game_space.view.GameUsageChartLayout;
import com.hihonor.uikit.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class FragmentSpaceLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor. Code holding the binding can
   * therefore keep these references for the binding's whole lifetime.
   */
  @NonNull
  public final HwTextView gameSpaceAccelContent;

  @NonNull
  public final HwImageView gameSpaceAccelImg;

  @NonNull
  public final LinearLayout gameSpaceAccelLayout;

  /**
   * Declared as plain View, so only View methods are available on it without a cast; the same
   * holds for gameSpaceCleanLayoutLine.
   */
  @NonNull
  public final View gameSpaceAccelLayoutLine;

  @NonNull
  public final HwTextView gameSpaceAccelTitle;

  @NonNull
  public final HwImageView gameSpaceAddGame;

  @NonNull
  public final HwImageView gameSpaceBack;

  @NonNull
  public final LinearLayout gameSpaceCleanLayout;

  @NonNull
  public final View gameSpaceCleanLayoutLine;

  @NonNull
  public final HwImageView gameSpaceClearImg;

  @NonNull
  public final HwTextView gameSpaceClearTitle;

  @NonNull
  public final HwTextView gameSpaceCpuValue;

  @NonNull
  public final HwImageView gameSpaceGameModeImg;

  @NonNull
  public final HwTextView gameSpaceGameModeSelectedTv;

  @NonNull
  public final HwTextView gameSpaceGameModeTv;

  @NonNull
  public final GameUsageChartLayout gameSpaceGameUsageCharts;

  @NonNull
  public final HwTextView gameSpacePingValue;

  @NonNull
  public final HwTextView gameSpaceRamValue;

  @NonNull
  public final BounceNestedScrollView gameSpaceScroll;

  @NonNull
  public final LinearLayout gameSpaceSystemFunBg;

  @NonNull
  public final LinearLayout gameSpaceSystemInfoBg;

  @NonNull
  public final HwTextView gameSpaceTitle;

  @NonNull
  public final HwColumnLinearLayout gameSpaceTitleLayout;

  @NonNull
  public final HwColumnLinearLayout gameSpaceTitleLl;

  @NonNull
  public final HwTextView gameSpaceWeekly;

  @NonNull
  public final HwRecyclerView hwRecyclerView;

  @NonNull
  public final HwImageView ivMoreIcon;

  @NonNull
  public final HwButton oneKeyAccel;

  @NonNull
  public final HwButton oneKeyClearUpBtn;

  @NonNull
  public final HwRecyclerView placeholderHwRecyclerView;

  @NonNull
  public final LinearLayout zyGameSpaceContainer;

  /**
   * Backs the bindable name with BR id 8, the id DataBinderMapperImpl maps to "fragment". It is
   * written only through the subclass's setFragment, and getFragment returns null until a fragment
   * is set.
   */
  @Bindable
  protected GameSpaceFragment mFragment;

  /**
   * Arguments arrive in the same alphabetical order as the fields. Swapping two arguments of the
   * same type, for example two HwTextViews, would still compile but put the wrong view in each
   * field, so the subclass's call must keep this order.
   */
  protected FragmentSpaceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwTextView gameSpaceAccelContent, HwImageView gameSpaceAccelImg,
      LinearLayout gameSpaceAccelLayout, View gameSpaceAccelLayoutLine,
      HwTextView gameSpaceAccelTitle, HwImageView gameSpaceAddGame, HwImageView gameSpaceBack,
      LinearLayout gameSpaceCleanLayout, View gameSpaceCleanLayoutLine,
      HwImageView gameSpaceClearImg, HwTextView gameSpaceClearTitle, HwTextView gameSpaceCpuValue,
      HwImageView gameSpaceGameModeImg, HwTextView gameSpaceGameModeSelectedTv,
      HwTextView gameSpaceGameModeTv, GameUsageChartLayout gameSpaceGameUsageCharts,
      HwTextView gameSpacePingValue, HwTextView gameSpaceRamValue,
      BounceNestedScrollView gameSpaceScroll, LinearLayout gameSpaceSystemFunBg,
      LinearLayout gameSpaceSystemInfoBg, HwTextView gameSpaceTitle,
      HwColumnLinearLayout gameSpaceTitleLayout, HwColumnLinearLayout gameSpaceTitleLl,
      HwTextView gameSpaceWeekly, HwRecyclerView hwRecyclerView, HwImageView ivMoreIcon,
      HwButton oneKeyAccel, HwButton oneKeyClearUpBtn, HwRecyclerView placeholderHwRecyclerView,
      LinearLayout zyGameSpaceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameSpaceAccelContent = gameSpaceAccelContent;
    this.gameSpaceAccelImg = gameSpaceAccelImg;
    this.gameSpaceAccelLayout = gameSpaceAccelLayout;
    this.gameSpaceAccelLayoutLine = gameSpaceAccelLayoutLine;
    this.gameSpaceAccelTitle = gameSpaceAccelTitle;
    this.gameSpaceAddGame = gameSpaceAddGame;
    this.gameSpaceBack = gameSpaceBack;
    this.gameSpaceCleanLayout = gameSpaceCleanLayout;
    this.gameSpaceCleanLayoutLine = gameSpaceCleanLayoutLine;
    this.gameSpaceClearImg = gameSpaceClearImg;
    this.gameSpaceClearTitle = gameSpaceClearTitle;
    this.gameSpaceCpuValue = gameSpaceCpuValue;
    this.gameSpaceGameModeImg = gameSpaceGameModeImg;
    this.gameSpaceGameModeSelectedTv = gameSpaceGameModeSelectedTv;
    this.gameSpaceGameModeTv = gameSpaceGameModeTv;
    this.gameSpaceGameUsageCharts = gameSpaceGameUsageCharts;
    this.gameSpacePingValue = gameSpacePingValue;
    this.gameSpaceRamValue = gameSpaceRamValue;
    this.gameSpaceScroll = gameSpaceScroll;
    this.gameSpaceSystemFunBg = gameSpaceSystemFunBg;
    this.gameSpaceSystemInfoBg = gameSpaceSystemInfoBg;
    this.gameSpaceTitle = gameSpaceTitle;
    this.gameSpaceTitleLayout = gameSpaceTitleLayout;
    this.gameSpaceTitleLl = gameSpaceTitleLl;
    this.gameSpaceWeekly = gameSpaceWeekly;
    this.hwRecyclerView = hwRecyclerView;
    this.ivMoreIcon = ivMoreIcon;
    this.oneKeyAccel = oneKeyAccel;
    this.oneKeyClearUpBtn = oneKeyClearUpBtn;
    this.placeholderHwRecyclerView = placeholderHwRecyclerView;
    this.zyGameSpaceContainer = zyGameSpaceContainer;
  }

  /**
   * Abstract because storing the value and scheduling a rebind depend on the subclass's dirty-flag
   * bookkeeping.
   */
  public abstract void setFragment(@Nullable GameSpaceFragment fragment);

  @Nullable
  public GameSpaceFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument component overload, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_space_layout and obtains the binding through the
    // registered mappers. DataBinderMapperImpl then requires the root tag
    // "layout/fragment_space_layout_0", or it throws IllegalArgumentException.
    return ViewDataBinding.<FragmentSpaceLayoutBinding>inflateInternal(inflater, R.layout.fragment_space_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller must add the returned root view to
    // a parent itself.
    return ViewDataBinding.<FragmentSpaceLayoutBinding>inflateInternal(inflater, R.layout.fragment_space_layout, null, false, component);
  }

  public static FragmentSpaceLayoutBinding bind(@NonNull View view) {
    // Uses the default component, so any component-provided adapters apply to the bound view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpaceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of a fragment_space_layout inflation with its tag intact.
    // A view from another layout fails the tag check in DataBinderMapperImpl, and the cast only
    // succeeds for a FragmentSpaceLayoutBinding.
    return (FragmentSpaceLayoutBinding)bind(component, view, R.layout.fragment_space_layout);
  }
}
