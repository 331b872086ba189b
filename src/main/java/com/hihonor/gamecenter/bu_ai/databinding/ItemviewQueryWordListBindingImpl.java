/*
 * Binds a query-word row whose root is a LinearLayout holding txt_query_word. Static setup maps
 * that id to slot 1. The constructor casts both slots, passes the text view up, tags the root and
 * invalidates. With no variables or observables, setVariable, onFieldChange and executeBindings do
 * nothing beyond their fixed returns and clearing the dirty flag.
 */
package com.hihonor.gamecenter.bu_ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_ai.R;

/**
 * Binding for a layout with no variables or expressions; it only exposes the views.
 */
public class ItemviewQueryWordListBindingImpl extends ItemviewQueryWordListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // View id to slot in the bindings array; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_query_word, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemviewQueryWordListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Allocates two slots: 0 for the root and 1 for txt_query_word.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemviewQueryWordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the plain tag comes before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any pending rebind is represented by bit 0 alone.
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

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces that with a single bit.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
