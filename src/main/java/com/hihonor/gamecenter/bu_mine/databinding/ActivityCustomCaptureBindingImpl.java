/*
 * Concrete binding for the capture layout, which has no variables, so binding only sets and clears
 * a dirty flag. The constructor collects the root and the barcode view into a two-slot array and
 * keeps the root ConstraintLayout privately. It then marks the binding dirty and requests a
 * rebind, which executeBindings completes by clearing the flag.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.cloudclient.zxing.core.DecoratedBarcodeView;
import com.hihonor.gamecenter.bu_mine.R;

public class ActivityCustomCaptureBindingImpl extends ActivityCustomCaptureBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The barcode view takes slot 1, and slot 0 is reserved for the root.
    sViewsWithIds.put(R.id.dbv_custom, 1);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityCustomCaptureBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Requests two slots, one for the root and one for the barcode view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityCustomCaptureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.hihonor.cloudclient.zxing.core.DecoratedBarcodeView) bindings[1]
        );

    // The root ConstraintLayout in slot 0 has no public field and is held only so its tag can be
    // cleared here.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // batch finished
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so any id is reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
