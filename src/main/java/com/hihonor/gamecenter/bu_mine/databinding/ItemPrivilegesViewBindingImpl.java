/*
 * Concrete binding for item_privileges_view, which has no variables or expressions, so each rebind
 * only clears a dirty flag. The public constructor has mapBindings collect three views into an
 * array, with the root at index 0 and the ids at the indices given in sViewsWithIds. The private
 * constructor then casts the array entries to the superclass fields and marks everything dirty.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemPrivilegesViewBindingImpl extends ItemPrivilegesViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These indices decide where each view lands in the bindings array: iv_head goes to
    // bindings[1] and tv_name to bindings[2], which leaves 0 for the root.
    sViewsWithIds.put(R.id.iv_head, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
  }

  /**
   * The -1L start value sets every bit, so a binding counts as pending even before the
   * constructor's invalidateAll narrows it to 1L.
   */
  private long mDirtyFlags = -1L;

  public ItemPrivilegesViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemPrivilegesViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (HwImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (HwTextView) bindings[2]
        );
    // bindings[0] is the root LinearLayout, so its layout tag is cleared before setRootTag stores
    // this binding there for later bind lookups.
    this.llView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, which includes both the initial -1 and the 1 that
      // invalidateAll sets.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id even though nothing is stored, because the layout declares no
    // variables.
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
      // Only resets the flag, since no view property depends on data.
      mDirtyFlags = 0;
    }
  }
}
