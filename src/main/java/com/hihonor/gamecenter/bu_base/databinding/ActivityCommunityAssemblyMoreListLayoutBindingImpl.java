/*
 * Concrete binding for activity_community_assembly_more_list_layout with no variables or observed
 * fields. Construction maps the hierarchy into four slots, hands the typed views to the parent and
 * marks the binding dirty. invalidateAll sets the only flag bit and requests a rebind, and
 * executeBindings just clears it.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public class ActivityCommunityAssemblyMoreListLayoutBindingImpl extends ActivityCommunityAssemblyMoreListLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags;

  static {
    // Slot 0 is left for the root ConstraintLayout, so the id'd views take slots 1 to 3.
    sViewsWithIds.put(R.id.top_container, 1);
    sViewsWithIds.put(R.id.label_type_list, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  public ActivityCommunityAssemblyMoreListLayoutBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three id'd views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityCommunityAssemblyMoreListLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order differs from parameter order: slot 2 is the label list and slot 3 the main list,
    // so swapping these casts would swap the two lists.
    super(bindingComponent, root, 0, (HwRecyclerView) bindings[2]
        , (ConstraintLayout) bindings[0], (HwRecyclerView) bindings[3]
        , (FrameLayout) bindings[1]);
    // All bits set first, then narrowed to 0x1 by invalidateAll.
    this.mDirtyFlags = -1L;
    this.paddingParent.setTag(null);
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
    // Returns true for any id and stores nothing.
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
