/*
 * Implements the no-network binding by tracking pending changes in a bit mask and applying them to
 * the root view's visibility on the next rebind. Bit 0x1 marks a new showNoNetWork value and 0x2 a
 * full invalidation. The setter and invalidateAll set bits under the object lock and request a
 * rebind. executeBindings then takes and clears the mask in one locked step before touching the
 * view. The constructor's invalidateAll makes the first pass set visibility even if the variable
 * is never assigned.
 */
package com.hihonor.hm.content.tag.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.hm.content.tag.BR;

public class LayoutNoNetworkBindingImpl extends LayoutNoNetworkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts as -1 (all bits set), so hasPendingBindings is true until the constructor's
   * invalidateAll narrows the mask to 0x2.
   */
  private long mDirtyFlags = -1L;
  public LayoutNoNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the count of bound views; mapBindings places the root LinearLayout at index 0 of
    // the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private LayoutNoNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        );
    this.layoutNoNetwork.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Returns false for any other variable id. A null value here throws NullPointerException when
    // unboxed to boolean.
    if (BR.showNoNetWork == variableId) {
      setShowNoNetWork((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowNoNetWork(boolean ShowNoNetWork) {
    this.mShowNoNetWork = ShowNoNetWork;
    synchronized(this) {
      // OR-ing keeps bits already pending, so an invalidation requested before the next rebind is
      // not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.showNoNetWork);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showNoNetWork = mShowNoNetWork;
    int showNoNetWorkViewVISIBLEViewGONE = 0;

    // 0x3 covers the variable bit and the invalidate bit, so either one recomputes visibility. For
    // example, after invalidateAll alone the mask is 0x2, 0x2 & 0x3 is nonzero, and the default
    // false gives View.GONE.
    if ((dirtyFlags & 0x3L) != 0) {
      if ((dirtyFlags & 0x3L) != 0) {
        if(showNoNetWork) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      // GONE rather than INVISIBLE, so the hidden layout takes up no space.
      showNoNetWorkViewVISIBLEViewGONE = (showNoNetWork) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.layoutNoNetwork.setVisibility(showNoNetWorkViewVISIBLEViewGONE);
    }
  }
}
