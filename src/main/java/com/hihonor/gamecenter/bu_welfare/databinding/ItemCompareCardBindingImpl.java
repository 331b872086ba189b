/*
 * Fills ItemCompareCardBinding from an inflated item_compare_card tree and tracks whether a rebind
 * is pending. The static map sends each view id to a slot in the array that mapBindings fills. The
 * constructor casts those slots into the superclass fields, tags the root, and schedules a first
 * rebind. mDirtyFlags is the only state, and it is guarded by the instance lock. invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reads it. No binding variables or
 * observable fields exist, so executeBindings writes nothing to any view.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public class ItemCompareCardBindingImpl extends ItemCompareCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Root ConstraintLayout taken from slot 0. It has no field in the superclass.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1L sets every bit, so the binding counts as pending from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps ids to slot indexes 1 to 13. The root takes slot 0 and has no entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_privilege_info_title, 1);
    sViewsWithIds.put(R.id.iv_show_rights_description, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.cl_guide_info, 4);
    sViewsWithIds.put(R.id.cl_upgrade_ordinary, 5);
    sViewsWithIds.put(R.id.tv_ordinary_title, 6);
    sViewsWithIds.put(R.id.rv_compare_ordinary, 7);
    sViewsWithIds.put(R.id.cl_upgrade_advanced, 8);
    sViewsWithIds.put(R.id.tv_advanced_title, 9);
    sViewsWithIds.put(R.id.rv_compare_advanced, 10);
    sViewsWithIds.put(R.id.btn_compare_show_all_bg, 11);
    sViewsWithIds.put(R.id.btn_compare_show_all, 12);
    sViewsWithIds.put(R.id.btn_compare_show_simple, 13);
  }

  public ItemCompareCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the array size: the root in slot 0 plus the 13 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ItemCompareCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are read out of numeric order to match the superclass parameter order. For
    // example, btnCompareShowAll comes first but is read from slot 12, and clGuideInfo is read
    // from slot 4. If an id changes slot in the map, the matching index here must change too.
    super(bindingComponent, root, 0
        , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[12]
        , (android.view.View) bindings[11]
        , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[9]
        , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[6]
        , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[1]
        , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag before setRootTag stores this binding on the root, which lets
    // the binding be found again from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit covers everything, because there are no variables to track separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the -1L start value, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound to views here. Clearing the flags is the whole pass, and afterwards
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
