/*
 * Holds typed references to the thirteen views of the item_compare_card layout, so callers can
 * reach them without looking each one up by id. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The shorter overloads fill in the default
 * component from DataBindingUtil, and the one-argument form also passes no parent and no attach.
 * The bind overloads wrap a view that was already inflated from the same layout.
 * ItemCompareCardBindingImpl supplies the views through the protected constructor.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public abstract class ItemCompareCardBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView btnCompareShowAll;

  @NonNull
  public final View btnCompareShowAllBg;

  @NonNull
  public final HwTextView btnCompareShowSimple;

  @NonNull
  public final ConstraintLayout clGuideInfo;

  @NonNull
  public final ConstraintLayout clUpgradeAdvanced;

  @NonNull
  public final ConstraintLayout clUpgradeOrdinary;

  @NonNull
  public final HwImageView ivShowRightsDescription;

  @NonNull
  public final RecyclerView rvCompareAdvanced;

  @NonNull
  public final RecyclerView rvCompareOrdinary;

  @NonNull
  public final HwTextView tvAdvancedTitle;

  @NonNull
  public final HwTextView tvOrdinaryTitle;

  @NonNull
  public final HwTextView tvPrivilegeInfoTitle;

  @NonNull
  public final HwTextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and ItemCompareCardBindingImpl passes 0.
   * Each view argument is stored once in a final field, so a binding never points at a different
   * view later.
   */
  protected ItemCompareCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwTextView btnCompareShowAll, View btnCompareShowAllBg, HwTextView btnCompareShowSimple,
      ConstraintLayout clGuideInfo, ConstraintLayout clUpgradeAdvanced,
      ConstraintLayout clUpgradeOrdinary, HwImageView ivShowRightsDescription,
      RecyclerView rvCompareAdvanced, RecyclerView rvCompareOrdinary, HwTextView tvAdvancedTitle,
      HwTextView tvOrdinaryTitle, HwTextView tvPrivilegeInfoTitle, HwTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCompareShowAll = btnCompareShowAll;
    this.btnCompareShowAllBg = btnCompareShowAllBg;
    this.btnCompareShowSimple = btnCompareShowSimple;
    this.clGuideInfo = clGuideInfo;
    this.clUpgradeAdvanced = clUpgradeAdvanced;
    this.clUpgradeOrdinary = clUpgradeOrdinary;
    this.ivShowRightsDescription = ivShowRightsDescription;
    this.rvCompareAdvanced = rvCompareAdvanced;
    this.rvCompareOrdinary = rvCompareOrdinary;
    this.tvAdvancedTitle = tvAdvancedTitle;
    this.tvOrdinaryTitle = tvOrdinaryTitle;
    this.tvPrivilegeInfoTitle = tvPrivilegeInfoTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCompareCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, so this call gives the same result as the
    // deprecated overload given that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root comes back detached, and no parent
    // layout params are applied to it. The caller has to add the root to a container.
    return ViewDataBinding.<ItemCompareCardBinding>inflateInternal(inflater, R.layout.item_compare_card, null, false, component);
  }

  @NonNull
  public static ItemCompareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the deprecated four-argument form, with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, the root is added to parent. Item views handed to a RecyclerView
    // must use false, because the RecyclerView adds them itself.
    return ViewDataBinding.<ItemCompareCardBinding>inflateInternal(inflater, R.layout.item_compare_card, parent, attachToParent, component);
  }

  public static ItemCompareCardBinding bind(@NonNull View view) {
    // Gives the default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompareCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_compare_card. The layout id passed here tells
    // ViewDataBinding which binding to build.
    return (ItemCompareCardBinding)bind(component, view, R.layout.item_compare_card);
  }
}
