/*
 * Concrete binding for the VIP and enjoy item. It maps the layout's views into slots, casts them
 * into the parent's fields and keeps a dirty flag that no expression ever reads. mapBindings fills
 * five slots, with the root HorizontalScrollView at 0 and the four ids of sViewsWithIds at 1 to 4.
 * The constructor ends with invalidateAll, so a freshly built binding reports pending work until
 * executeBindings clears the flag.
 */
package com.hihonor.gamecenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemProviderVipAndEnjoyBindingImpl extends ItemProviderVipAndEnjoyBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Example: ll_root maps to slot 1, which the private constructor casts to LinearLayout for
    // llRoot; vip_card_view, enjoy_card_view and honor_coin_card_view follow in slots 2 to 4.
    sViewsWithIds.put(com.hihonor.gamecenter.R.id.ll_root, 1);
    sViewsWithIds.put(com.hihonor.gamecenter.R.id.vip_card_view, 2);
    sViewsWithIds.put(com.hihonor.gamecenter.R.id.enjoy_card_view, 3);
    sViewsWithIds.put(com.hihonor.gamecenter.R.id.honor_coin_card_view, 4);
  }

  public ItemProviderVipAndEnjoyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemProviderVipAndEnjoyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the parent constructor, not slot order, so enjoyCardView reads
    // slot 3 and scrollView reads slot 0.
    super(bindingComponent, root, 0
      , (com.hihonor.gamecenter.bu_mine.widget.EnjoyCardView) bindings[3]
      , (com.hihonor.gamecenter.bu_mine.widget.HonorCoinCardView) bindings[4]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.HorizontalScrollView) bindings[0]
      , (com.hihonor.gamecenter.bu_mine.widget.VipCardView) bindings[2]
      );
    // The root scroll view gets its tag cleared once mapping is done; setRootTag then records this
    // binding on root.
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writes inside the lock so that a concurrent hasPendingBindings sees either the old or
        // the new value.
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
    // Any id is accepted and the value dropped, and the method still returns true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no views to update, a pass only resets the flag to 0.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
