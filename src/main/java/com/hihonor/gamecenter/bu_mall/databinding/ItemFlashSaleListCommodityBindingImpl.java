/*
 * Concrete binding for the flash-sale commodity item layout, which has no data variables. The
 * constructor has mapBindings walk the inflated tree and put each view that has an id into the
 * slot given by sViewsWithIds, then passes those slots to the parent constructor. Rebind state
 * lives only in mDirtyFlags: invalidateAll raises it, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.hihonor.gamecenter.bu_mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.hihonor.gamecenter.bu_mall.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemFlashSaleListCommodityBindingImpl extends ItemFlashSaleListCommodityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static  {
    sViewsWithIds.put(R.id.commodity_image, 1);
    sViewsWithIds.put(R.id.name_text, 2);
    sViewsWithIds.put(R.id.describe_text, 3);
    sViewsWithIds.put(R.id.label_layout, 4);
    sViewsWithIds.put(R.id.currency_text, 5);
    sViewsWithIds.put(R.id.price_text, 6);
    sViewsWithIds.put(R.id.flash_sale_btn, 7);
    sViewsWithIds.put(R.id.stocks_text, 8);
    sViewsWithIds.put(R.id.line_view, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemFlashSaleListCommodityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemFlashSaleListCommodityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to match the parent's parameter list. For example, slot 5
    // (currency_text) becomes the second view argument and slot 2 (name_text) the seventh.
    super(bindingComponent, root, 0
        , (HwImageView) bindings[1]
        , (HwTextView) bindings[5]
        , (HwTextView) bindings[3]
        , (HwButton) bindings[7]
        , (FlexboxLayout) bindings[4]
        , (View) bindings[9]
        , (HwTextView) bindings[2]
        , (HwTextView) bindings[6]
        , (HwTextView) bindings[8]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root ConstraintLayout's layout tag once mapping has read it. setRootTag then
    // links the root view back to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, because there are no variables or observed fields to track
        // separately.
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
    // Reports every variable id as accepted, though nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so a rebind only resets the flag, which makes
        // hasPendingBindings return false.
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
