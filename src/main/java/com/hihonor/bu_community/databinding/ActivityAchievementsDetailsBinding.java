/*
 * Declares the view handles and the activity variable for the achievements details layout, and
 * leaves the variable setter to a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_achievements_details. Both bind overloads
 * cast the result of ViewDataBinding.bind on an inflated view, so callers get a typed object whose
 * view fields were filled once in the constructor.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.activity.AchievementsDetailsActivity;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityAchievementsDetailsBinding extends ViewDataBinding {
  /**
   * The ten view fields are final and are set only by the constructor, so each points at the same
   * view for the life of this binding.
   */
  @NonNull
  public final HwTextView btnShareIt;

  @NonNull
  public final HwTextView btnWearMedals;

  @NonNull
  public final HwImageView hivIconAchievements;

  @NonNull
  public final HwImageView hivIconWearMedals;

  @NonNull
  public final HwTextView htvAchievementsContent;

  @NonNull
  public final HwTextView htvAchievementsName;

  @NonNull
  public final HwTextView htvAchievementsTimeAndHolds;

  @NonNull
  public final HwTextView htvSubTitle;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llWearMedals;

  /**
   * Bindable variable holding the hosting activity; the subclass setter writes it and getActivity
   * reads it back, and it stays null until setActivity is called.
   */
  @Bindable
  protected AchievementsDetailsActivity mActivity;

  /**
   * Takes the views already found, in a fixed parameter order; _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  protected ActivityAchievementsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwTextView btnShareIt, HwTextView btnWearMedals,
      HwImageView hivIconAchievements, HwImageView hivIconWearMedals,
      HwTextView htvAchievementsContent, HwTextView htvAchievementsName,
      HwTextView htvAchievementsTimeAndHolds, HwTextView htvSubTitle, LinearLayout llBtn,
      LinearLayout llWearMedals) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareIt = btnShareIt;
    this.btnWearMedals = btnWearMedals;
    this.hivIconAchievements = hivIconAchievements;
    this.hivIconWearMedals = hivIconWearMedals;
    this.htvAchievementsContent = htvAchievementsContent;
    this.htvAchievementsName = htvAchievementsName;
    this.htvAchievementsTimeAndHolds = htvAchievementsTimeAndHolds;
    this.htvSubTitle = htvSubTitle;
    this.llBtn = llBtn;
    this.llWearMedals = llWearMedals;
  }

  public abstract void setActivity(@Nullable AchievementsDetailsActivity activity);

  @Nullable
  public AchievementsDetailsActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAchievementsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the process-wide default DataBindingComponent from DataBindingUtil, then takes
    // the two-argument path with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAchievementsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAchievementsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot true the new view
    // is added to root.
    return ViewDataBinding.<ActivityAchievementsDetailsBinding>inflateInternal(inflater, R.layout.activity_achievements_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAchievementsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the view is inflated without layout params from a parent and is
    // not attached.
    return ViewDataBinding.<ActivityAchievementsDetailsBinding>inflateInternal(inflater, R.layout.activity_achievements_details, null, false, component);
  }

  public static ActivityAchievementsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAchievementsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an activity_achievements_details layout.
    return (ActivityAchievementsDetailsBinding)bind(component, view, R.layout.activity_achievements_details);
  }
}
