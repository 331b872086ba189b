/*
 * Builds ItemCouponListBinding from an inflated item_coupon_list tree. mapBindings fills three
 * slots: the root LinearLayout in slot 0, and the horizontal and vertical coupon views in slots 1
 * and 2 through sViewsWithIds. The constructor casts each slot to its field type, tags the root,
 * and schedules a rebind. The only state is mDirtyFlags under the instance lock, and
 * executeBindings just clears it because no variables exist.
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
import com.hihonor.gamecenter.bu_welfare.card.view.PrivilegeCouponHorizontalView;
import com.hihonor.gamecenter.bu_welfare.card.view.PrivilegeCouponVerticaView;

public class ItemCouponListBindingImpl extends ItemCouponListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1L keeps the binding pending from construction until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_coupon_horizontal, 1);
    sViewsWithIds.put(R.id.view_coupon_vertical, 2);
  }

  public ItemCouponListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root plus the two mapped coupon views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemCouponListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root in slot 0 doubles as llUnconditionalCouponContent.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (com.hihonor.gamecenter.bu_welfare.card.view.PrivilegeCouponHorizontalView) bindings[1]
        , (com.hihonor.gamecenter.bu_welfare.card.view.PrivilegeCouponVerticaView) bindings[2]
        );
    // Clears the root's layout tag so that setRootTag can associate this binding with it.
    this.llUnconditionalCouponContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit marks everything dirty before the rebind request.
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
      // No views are written. Clearing the flag makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
