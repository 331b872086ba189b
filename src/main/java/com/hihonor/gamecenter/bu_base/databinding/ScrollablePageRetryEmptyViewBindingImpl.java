/*
 * Concrete binding for the scrollable empty-page retry layout, holding no variables or observable
 * fields. A static table assigns slots 1 to 7 to the child view ids, and mapBindings gathers the
 * inflated views into an eight-slot array with the root in slot 0. The constructor passes the
 * slots to the base fields, keeps the NestedScrollView root and calls invalidateAll. The dirty
 * flag is the only state, and executeBindings just resets it.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.bu_base.R;

public class ScrollablePageRetryEmptyViewBindingImpl extends ScrollablePageRetryEmptyViewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view_empty, 1);
    sViewsWithIds.put(R.id.iv_no_data, 2);
    sViewsWithIds.put(R.id.zy_no_data_tv, 3);
    sViewsWithIds.put(R.id.empty_refresh_btn, 4);
    sViewsWithIds.put(R.id.ll_imitate_error, 5);
    sViewsWithIds.put(R.id.common_error_msg_imitate, 6);
    sViewsWithIds.put(R.id.common_exit_imitate, 7);
  }
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public ScrollablePageRetryEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is one slot for the root plus seven for the ids in sViewsWithIds; a smaller count would
    // leave no room for the highest slot, 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ScrollablePageRetryEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Base parameters are in alphabetical field order, so slots are read out of order:
    // commonErrorMsgImitate is slot 6, commonExitImitate slot 7, and zyNoDataTv slot 3.
    super(bindingComponent, root, 0
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
        , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // invalidateAll marks the single dirty bit and asks for a rebind, which later runs
      // executeBindings.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
