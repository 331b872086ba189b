/*
 * Concrete data binding for layout_voucher_detail_empty, whose views carry no bound expressions.
 * Construction finds the root, the empty image and the tip text through mapBindings, tags the root
 * view with the binding and calls invalidateAll. Each later pass through executeBindings just
 * resets mDirtyFlags, since there are no variables or observed fields to apply.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class LayoutVoucherDetailEmptyBindingImpl extends LayoutVoucherDetailEmptyBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Index 0 of the bindings array is reserved for the root, so the image and the tip text take
    // indices 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_empty, 1);
    sViewsWithIds.put(R.id.tv_empty_tips, 2);
  }

  /**
   * Guarded by this object's monitor; any nonzero value reports pending bindings.
   */
  private long mDirtyFlags = -1L;

  public LayoutVoucherDetailEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for three slots to cover the root and both mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LayoutVoucherDetailEmptyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (HwImageView) bindings[1]
        , (HwTextView) bindings[2]
        );
    // Clears the root's plain tag before setRootTag stores this binding on the root view.
    this.rootView.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 and requests a rebind pass.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags to 0 is all this pass does; hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
}
