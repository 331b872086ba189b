/*
 * Concrete binding for activity_game_service_control. It walks the inflated tree once with
 * mapBindings and casts each slot of the resulting array into the field that owns it. It also
 * wraps the three included rows in their own bindings. The layout has no variables or observable
 * fields, so the dirty flag only records whether a rebind is pending, and executeBindings has no
 * views to update.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ActivityGameServiceControlBindingImpl extends ActivityGameServiceControlBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. Slots 0 to 4 are absent here because mapBindings
   * finds those views by their binding tags instead. For example, R.id.ly_activity_notice maps to
   * slot 8.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ly_game_recommend_manage, 5);
    sViewsWithIds.put(R.id.ly_personalise_recommend, 6);
    sViewsWithIds.put(R.id.ly_service_improve_project, 7);
    sViewsWithIds.put(R.id.ly_activity_notice, 8);
    sViewsWithIds.put(R.id.sv_game_service, 9);
    sViewsWithIds.put(R.id.tv_game_service, 10);
    sViewsWithIds.put(R.id.ly_preference_management, 11);
    sViewsWithIds.put(R.id.tv_preference_management, 12);
    sViewsWithIds.put(R.id.setting_preference_management_arrow, 13);
    sViewsWithIds.put(R.id.ly_game_service_mode_switch, 14);
    sViewsWithIds.put(R.id.setting_game_service_mode_switch_arrow, 15);
    sViewsWithIds.put(R.id.setting_game_service_mode_switch_title, 16);
    sViewsWithIds.put(R.id.ly_stop_service, 17);
    sViewsWithIds.put(R.id.setting_stop_service_arrow, 18);
    sViewsWithIds.put(R.id.setting_stop_service_title, 19);
    sViewsWithIds.put(R.id.title_imitate, 20);
    sViewsWithIds.put(R.id.rl_imitate, 21);
    sViewsWithIds.put(R.id.tv_imitate, 22);
  }

  /**
   * LinearLayout from slot 1, kept privately because the base class has no field for it.
   */
  @NonNull
  private final LinearLayout mboundView1;

  /**
   * Root ConstraintLayout from slot 0.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * bit 0. Zero means nothing is pending.
   */
  private long mDirtyFlags = -1L;

  public ActivityGameServiceControlBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 is the array size: one slot for each tagged or id-mapped view, indices 0 through 22.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private ActivityGameServiceControlBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 6, 7 and 8 hold the roots of included rows. Each is wrapped in a
    // GameTwoLinesWithRightSwitchBinding only when found; otherwise null is passed for that field.
    super(bindingComponent, root, 0, (LinearLayout) bindings[4], (LinearLayout) bindings[2], (LinearLayout) bindings[3], bindings[8] != null ? GameTwoLinesWithRightSwitchBinding.bind((View) bindings[8]) : null, (View) bindings[5], (RelativeLayout) bindings[14], bindings[6] != null ? GameTwoLinesWithRightSwitchBinding.bind((View) bindings[6]) : null, (ConstraintLayout) bindings[11], bindings[7] != null ? GameTwoLinesWithRightSwitchBinding.bind((View) bindings[7]) : null, (RelativeLayout) bindings[17], (RelativeLayout) bindings[21], (HwImageView) bindings[15], (HwTextView) bindings[16], (HwImageView) bindings[13], (HwImageView) bindings[18], (HwTextView) bindings[19], (BounceNestedScrollView) bindings[9], (HwTextView) bindings[20], (HwTextView) bindings[10], (HwTextView) bindings[22], (HwTextView) bindings[12]);
    // Clears the binding tags that marked these views for mapBindings, leaving their tags free.
    this.llActivityNotice.setTag(null);
    this.llPersonaliseRecommend.setTag(null);
    this.llServiceImproveProject.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root view so a later lookup on the same root can find it.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executePendingBindings instead of running it on the spot.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is reported as set and the value is discarded, since there is no variable field to
    // store it in.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the pending flag, under the same lock as invalidateAll; there are no
      // expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
