/*
 * Holds the views of the home banner item and binds no data. mapBindings fills four slots. The
 * root ConstraintLayout at slot 0 is kept privately in mboundView0, and the three id'd views at
 * slots 1 to 3 go to the superclass. mDirtyFlags starts with all bits set, invalidateAll sets it
 * to 0x1 and requests a pass, and executeBindings clears it without binding anything.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.layout.NestedScrollableHostInViewPagerNode;

public class ItemHomeBannerBindingImpl extends ItemHomeBannerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers here must match the casts in the private constructor, and the slot count of 4
    // given to mapBindings must exceed the highest one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_recycler, 1);
    sViewsWithIds.put(R.id.recycler_view_banner, 2);
    sViewsWithIds.put(R.id.view_banner_point, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemHomeBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemHomeBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (NestedScrollableHostInViewPagerNode) bindings[1]
        , (RecyclerView) bindings[2]
        , (LinearLayout) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so the first rebind is requested only after mboundView0 and the superclass fields
    // are set.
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
    // No variables exist. Any id is reported as set, and the value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so field changes never trigger a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
