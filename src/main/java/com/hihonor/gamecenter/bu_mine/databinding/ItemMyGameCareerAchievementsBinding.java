/*
 * Declares the typed view fields for the achievement block of the game career item, plus the
 * static entry points that create it through the data binding library. Each inflate or bind
 * overload fills in the default binding component. Each one ends in the library's inflateInternal
 * or bind for this item layout, which returns the concrete binding built for it. The constructor
 * only stores the views that binding passes in. llTimeLine holds the binding of an included
 * timeline layout rather than a plain view.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
* 生涯>成就板块
 */
public abstract class ItemMyGameCareerAchievementsBinding extends ViewDataBinding {

  @NonNull
  public final RoundedConstraintLayout achievementContainer;

  @NonNull
  public final HwImageView hivAchievement;

  @NonNull
  public final HwImageView hivBlock;

  @NonNull
  public final HwTextView htvNumCareerAchievements;

  @NonNull
  public final HwTextView htvTitleCareerAchievements;

  @NonNull
  public final HwImageView hwImg1;

  @NonNull
  public final HwImageView hwImg2;

  @NonNull
  public final HwImageView imgDetailBg;

  @NonNull
  public final LinearLayout linearTitle;

  /**
   * Binding of the included timeline layout, whose views are reached through its own fields. The
   * concrete binding passes null here when that include slot is empty.
   */
  @NonNull
  public final ItemTimeLineVBinding llTimeLine;

  @NonNull
  public final HwTextView tvAchievementsTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete subclass
   * passes 0.
   */
  protected ItemMyGameCareerAchievementsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedConstraintLayout achievementContainer, HwImageView hivAchievement,
      HwImageView hivBlock, HwTextView htvNumCareerAchievements, HwTextView htvTitleCareerAchievements,
      HwImageView hwImg1, HwImageView hwImg2, HwImageView imgDetailBg, LinearLayout linearTitle,
      ItemTimeLineVBinding llTimeLine, HwTextView tvAchievementsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementContainer = achievementContainer;
    this.hivAchievement = hivAchievement;
    this.hivBlock = hivBlock;
    this.htvNumCareerAchievements = htvNumCareerAchievements;
    this.htvTitleCareerAchievements = htvTitleCareerAchievements;
    this.hwImg1 = hwImg1;
    this.hwImg2 = hwImg2;
    this.imgDetailBg = imgDetailBg;
    this.linearTitle = linearTitle;
    this.llTimeLine = llTimeLine;
    this.tvAchievementsTitle = tvAchievementsTitle;
  }

  /**
   * Uses the default component held by DataBindingUtil, which is null unless one has been set.
   */
  @NonNull
  public static ItemMyGameCareerAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root, if given, supplies layout params, and attachToRoot decides whether the inflated item is
   * added to it.
   */
  @NonNull
  public static ItemMyGameCareerAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyGameCareerAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_my_game_career_achievements and binds the result in
    // one step, so the returned object already references that layout's views.
    return ViewDataBinding.<ItemMyGameCareerAchievementsBinding>inflateInternal(inflater, R.layout.item_my_game_career_achievements, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMyGameCareerAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<ItemMyGameCareerAchievementsBinding>inflateInternal(inflater, R.layout.item_my_game_career_achievements, null, false, component);
  }

  /**
   * Binds a view that was inflated from this layout elsewhere, using the default component.
   */
  public static ItemMyGameCareerAchievementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyGameCareerAchievementsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which concrete binding to create; the cast relies on that
    // binding extending this class.
    return (ItemMyGameCareerAchievementsBinding)bind(component, view, R.layout.item_my_game_career_achievements);
  }
}
