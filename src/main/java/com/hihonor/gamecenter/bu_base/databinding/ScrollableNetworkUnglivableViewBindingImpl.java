/*
 * Concrete binding for the scrollable no-network layout, with no variables or observable fields. A
 * static id table gives each child view a slot, and mapBindings walks the inflated tree into a
 * seven-slot array. The constructor hands those slots to the base fields, keeps the
 * NestedScrollView root and marks everything dirty. Rebinding only clears the dirty flag.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.bu_base.R;

public class ScrollableNetworkUnglivableViewBindingImpl extends ScrollableNetworkUnglivableViewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
    // table starts at 1.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view_error, 1);
    sViewsWithIds.put(R.id.no_network_iv, 2);
    sViewsWithIds.put(R.id.no_network_tv, 3);
    sViewsWithIds.put(R.id.common_refresh_btn, 4);
    sViewsWithIds.put(R.id.ll_imitate_error, 5);
    sViewsWithIds.put(R.id.common_exit_imitate, 6);
  }
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public ScrollableNetworkUnglivableViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ScrollableNetworkUnglivableViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: commonExitImitate
    // comes from slot 6 and viewError from slot 1, matching the id table above.
    super(bindingComponent, root, 0
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[2]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        );
    // The root layout must be a NestedScrollView, or this cast throws.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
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
    // Any variable id is accepted and ignored; the call returns true.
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
