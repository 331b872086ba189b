/*
 * Concrete binding for the floating layout. mapBindings collects the root and the progress bar
 * into a two-slot array, and the constructor stores them and then marks the binding dirty. The
 * layout has no variables and no observed fields, so a rebind only clears the dirty flag and
 * writes nothing to the views. Reads and writes of the flag happen under the instance lock.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;

public class BrowseTasksFloatingLayoutBindingImpl extends BrowseTasksFloatingLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so pending work is reported even before the constructor's
   * invalidateAll narrows it to the 0x1 bit.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // The progress bar goes in slot 1 and the root ConstraintLayout in slot 0, which is why
    // mapBindings is asked for 2 slots.
    sViewsWithIds.put(R.id.progressBar, 1);
  }

  public BrowseTasksFloatingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private BrowseTasksFloatingLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (HwProgressBar) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root.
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
      // Nothing is bound, so clearing the flag is the whole rebind; hasPendingBindings then
      // returns false.
      mDirtyFlags = 0;
    }
  }
}
