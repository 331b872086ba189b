/*
 * Concrete binding for activity_game_service_switch. mapBindings fills a 9-slot array: the scroll
 * root in slot 0 is found by tag, and slots 1 to 8 are found by id. The constructor casts each
 * slot into its base-class field. With no variables or observable fields, only a pending-rebind
 * flag is tracked.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwradiobutton.widget.HwRadioButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ActivityGameServiceSwitchBindingImpl extends ActivityGameServiceSwitchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots follow the full block (1 to 4) and then the basic block (5 to 8). For example,
   * setting_game_service_mode_basic_desc lands in slot 8 and becomes
   * settingGameServiceModeBasicDesc.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.setting_game_service_mode_full_layout, 1);
    sViewsWithIds.put(R.id.setting_game_service_mode_full_radio_button, 2);
    sViewsWithIds.put(R.id.setting_game_service_mode_full_title, 3);
    sViewsWithIds.put(R.id.setting_game_service_mode_full_desc, 4);
    sViewsWithIds.put(R.id.setting_game_service_mode_basic_layout, 5);
    sViewsWithIds.put(R.id.setting_game_service_mode_basic_radio_button, 6);
    sViewsWithIds.put(R.id.setting_game_service_mode_basic_title, 7);
    sViewsWithIds.put(R.id.setting_game_service_mode_basic_desc, 8);
  }

  /**
   * -1 marks everything dirty until invalidateAll sets bit 0; zero means no rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public ActivityGameServiceSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityGameServiceSwitchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order, so slot 8 comes first and
    // slot 0 last.
    super(bindingComponent, root, 0, (HwTextView) bindings[8], (ConstraintLayout) bindings[5], (HwRadioButton) bindings[6], (HwTextView) bindings[7], (HwTextView) bindings[4], (ConstraintLayout) bindings[1], (HwRadioButton) bindings[2], (HwTextView) bindings[3], (BounceNestedScrollView) bindings[0]);
    // Only the root carried a binding tag, so it is the only tag cleared.
    this.settingGameServiceModeScroll.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executePendingBindings instead of running it immediately.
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
    // Reports every id as set and ignores the value, because there is no variable to hold it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the pending flag; there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
