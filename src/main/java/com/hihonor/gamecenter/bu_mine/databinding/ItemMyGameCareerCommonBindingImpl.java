/*
 * Concrete binding for the common career item. The constructor maps the layout's views into the
 * superclass fields, tags the root and marks the binding dirty. executeBindings only clears that
 * flag, as there are no variables or observable fields to apply.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.bu_mine.R;

public class ItemMyGameCareerCommonBindingImpl extends ItemMyGameCareerCommonBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Gives each view id its slot in the array from mapBindings. Slot 0 holds the root, so six slots
   * cover the root and the five ids.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ll_time_line, 1);
    sViewsWithIds.put(R.id.layout_end_container, 2);
    sViewsWithIds.put(R.id.iv_icon, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_desc, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemMyGameCareerCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the array length: the root plus the five registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemMyGameCareerCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are taken as registered, for example slot 3 for iv_icon. Slot 1 is wrapped as the
    // included timeline binding when present.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[3]
      , (android.widget.LinearLayout) bindings[2]
      , bindings[1] != null ? ItemTimeLineVBinding.bind((android.view.View) bindings[1]) : null
      , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
      , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
      );

    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the mapping tag on the root view; setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value with 1 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings has not run since the last invalidation.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and ignored; nothing is stored.
        return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only clears the flag; no view values are set here.
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set. Each method here that reads or writes it does so under a lock on
   * this instance.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
