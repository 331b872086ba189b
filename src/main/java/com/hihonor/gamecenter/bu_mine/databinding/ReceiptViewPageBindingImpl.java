/*
 * Concrete binding for receipt_view_page: it locates the layout's views once, hands them to the
 * superclass fields, and tracks pending work in a dirty-flag word. The layout has no variables or
 * expressions, so a rebind only clears the flag.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;

public class ReceiptViewPageBindingImpl extends ReceiptViewPageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so the seven ids take
   * slots 1 to 7 and mapBindings is asked for 8 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.vp_receipt_guidance, 1);
    sViewsWithIds.put(R.id.dp_receipt_guidance, 2);
    sViewsWithIds.put(R.id.ll_button, 3);
    sViewsWithIds.put(R.id.btn_skip, 4);
    sViewsWithIds.put(R.id.btn_next, 5);
    sViewsWithIds.put(R.id.ll_button_finish, 6);
    sViewsWithIds.put(R.id.btn_finish, 7);
  }

  private long mDirtyFlags = -1;
  public ReceiptViewPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ReceiptViewPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots come from the id table: for example, bindings[7] is btn_finish and bindings[1] is
    // vp_receipt_guidance.
    super(bindingComponent, root, 0
        , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[7]
        , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[5]
        , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[4]
        , (com.hihonor.uikit.phone.hwdotspageindicator.widget.HwDotsPageIndicator) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.hihonor.gamecenter.base_ui.layout.viewpager.HwViewPagerFixed) bindings[1]
        );
    this.rlContainer.setTag(null);
    // rlContainer is slot 0, the root; its tag is cleared and then setRootTag marks the root as
    // belonging to this binding.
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
    // The layout declares no variables, so any id is reported as set and nothing is stored.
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
      mDirtyFlags = 0;
    }
  }
}
