/*
 * Concrete binding for item_child_zone_tip, a layout with no variables or expressions. The
 * constructor collects the root and the two text views by id through mapBindings, tags the root
 * with this binding and marks it dirty. The library later calls executeBindings, which has nothing
 * to set and only clears the dirty flags.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemChildZoneTipBindingImpl extends ItemChildZoneTipBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the title goes
    // to 1 and the description to 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_zone_title, 1);
    sViewsWithIds.put(R.id.item_zone_desc, 2);
  }

  /**
   * A nonzero value means a rebind is pending; it starts with every bit set, and invalidateAll
   * narrows it to bit 0.
   */
  private long mDirtyFlags = -1L;

  public ItemChildZoneTipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for three slots, the root plus the two ids in sViewsWithIds; the null argument means
    // there are no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemChildZoneTipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is passed where the parent expects the description and slot 1 where it expects the
    // title, which matches the static map.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (HwTextView) bindings[2]
        , (HwTextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass that ends in executeBindings.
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
    // Returns true for every id without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flags; after this, hasPendingBindings returns false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
