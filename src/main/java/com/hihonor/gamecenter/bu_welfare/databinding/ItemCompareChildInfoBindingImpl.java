/*
 * Builds ItemCompareChildInfoBinding from an inflated item_compare_child_info tree. mapBindings
 * fills a three-slot array: the root LinearLayout goes in slot 0, and the two ids in sViewsWithIds
 * go in slots 1 and 2. The constructor hands those slots to the superclass, tags the root, and
 * schedules a rebind. mDirtyFlags, guarded by the instance lock, is the only state.
 * executeBindings only clears it, because there are no variables or observed fields.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemCompareChildInfoBindingImpl extends ItemCompareChildInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, so the binding is pending until its first execution.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_compare_child_icon_view, 1);
    sViewsWithIds.put(R.id.tv_compare_child_display_view, 2);
  }

  public ItemCompareChildInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root plus the icon and the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemCompareChildInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, becomes llCompareChildContentView, so there is no separate root field
    // here.
    super(bindingComponent, root, 0
        , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
        );
    // Clears the root's layout tag before setRootTag stores this binding on it.
    this.llCompareChildContentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single dirty bit requests a full rebind.
        mDirtyFlags = 0x1L;
    }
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
      // There is nothing to bind, and resetting the flag ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
