/*
 * Concrete binding for the flash-sale title item layout, which carries no data variables. Its
 * constructor collects the three views that have ids, plus the root, into a four-slot array
 * through mapBindings and passes them up. The remaining methods only raise, read or clear the
 * single dirty flag.
 */
package com.hihonor.gamecenter.bu_mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mall.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemFlashSaleListTitleBindingImpl extends ItemFlashSaleListTitleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static  {
    sViewsWithIds.put(R.id.time_text, 1);
    sViewsWithIds.put(R.id.reservation_btn, 2);
    sViewsWithIds.put(R.id.reservation_number_text, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemFlashSaleListTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemFlashSaleListTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 goes first because the parent expects the reservation button before the two text
    // views, and slot 1 (time_text) goes last.
    super(bindingComponent, root, 0
        , (HwButton) bindings[2]
        , (HwTextView) bindings[3]
        , (HwTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's layout tag is cleared once mapping has used it, and setRootTag links the root
    // back to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id is reported as set, although nothing is kept.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only the flag is reset, because there are no expressions to push into the views.
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
