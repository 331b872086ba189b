/*
 * Concrete binding for the achievement block layout: it maps the layout's views to the parent
 * class's fields and tracks whether a rebind is due. The constructor collects the views through
 * mapBindings, hands them to the superclass, tags the root and then marks everything dirty.
 * executeBindings clears the dirty flag without setting any view values, since no variables or
 * observable fields are handled here.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.bu_mine.R;

public class ItemMyGameCareerAchievementsBindingImpl extends ItemMyGameCareerAchievementsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so the
   * array holds the root plus these eleven views.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ll_time_line, 1);
    sViewsWithIds.put(R.id.img_detail_bg, 2);
    sViewsWithIds.put(R.id.achievement_container, 3);
    sViewsWithIds.put(R.id.hiv_achievement, 4);
    sViewsWithIds.put(R.id.linear_title, 5);
    sViewsWithIds.put(R.id.hiv_block, 6);
    sViewsWithIds.put(R.id.tv_achievements_title, 7);
    sViewsWithIds.put(R.id.htv_title_career_achievements, 8);
    sViewsWithIds.put(R.id.hw_img1, 9);
    sViewsWithIds.put(R.id.hw_img2, 10);
    sViewsWithIds.put(R.id.htv_num_career_achievements, 11);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemMyGameCareerAchievementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the array size: the root in slot 0 and one slot for each id registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemMyGameCareerAchievementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Each cast takes the slot assigned in sViewsWithIds, for example slot 3 for
    // achievement_container. The localFieldCount of 0 means no observable fields are watched.
    super(bindingComponent, root, 0
      , (com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout) bindings[3]
      , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[4]
      , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[6]
      , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[11]
      , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[8]
      , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[9]
      , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[10]
      , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[2]
      , (android.widget.LinearLayout) bindings[5]
      , bindings[1] != null ? ItemTimeLineVBinding.bind((android.view.View) bindings[1]) : null
      , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
      );

    // The root ConstraintLayout sits in slot 0. Its tag is cleared after mapping, and setRootTag
    // then stores this binding on the root so the library can find it again from the view.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer has already set mDirtyFlags to all ones by this point; invalidateAll
    // lowers it to 1 and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one bit is set; any non-zero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending whenever any dirty bit is set, from invalidateAll until executeBindings runs.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for every variable id.
        return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound from data here; the method only clears the flag so that hasPendingBindings
    // turns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set. Each method here that reads or writes it does so under a lock on
   * this instance.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
