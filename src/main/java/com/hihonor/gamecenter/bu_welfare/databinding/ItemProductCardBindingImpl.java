/*
 * Concrete binding for item_product_card that declares no variables and observes no fields, so a
 * rebind only clears its dirty flags. The constructor walks the view tree once with mapBindings,
 * which fills an array indexed by the numbers in sViewsWithIds, with the root at index 0. Slots 1
 * to 3 are cast and passed to the base class fields. After that, invalidateAll schedules one
 * rebind.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.gamecenter.bu_welfare.card.view.WelfareEnjoyCardActivatedView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public class ItemProductCardBindingImpl extends ItemProductCardBinding {
  @Nullable
         private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
         private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The numbers are slots in the bindings array: 1 is the click view, 2 the title and 3 the
    // list. Slot 0 is kept for the root, which is why mapBindings is asked for 4 slots.
    sViewsWithIds.put(R.id.view_product_item_click, 1);
    sViewsWithIds.put(R.id.tv_product_title, 2);
    sViewsWithIds.put(R.id.view_product_list, 3);
  }
      // views
          @NonNull
                 private final ConstraintLayout mboundView0;

      public ItemProductCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
      private ItemProductCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[2]
        , (android.view.View) bindings[1]
        , (com.hihonor.gamecenter.bu_welfare.card.view.WelfareEnjoyCardActivatedView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears any tag on the root before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
        invalidateAll();
  }

    @Override
  public void invalidateAll() {
    synchronized(this) {
          // A single bit stands for the whole binding, since there are no variables to track
          // separately.
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from invalidateAll until executeBindings zeroes the flags.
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
    // With no observable fields registered, no change can require a rebind.
    return false;
  }

    @Override
    protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to apply, so executing bindings only marks the binding clean.
      mDirtyFlags = 0;
    }
  }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
