/*
 * Concrete banner binding. mapBindings fills a five-slot array with the root at 0, an included
 * view at 1 and the three id-mapped views at 2 to 4. The constructor passes the id-mapped views to
 * the abstract parent and wraps the included view, when present, in its own
 * ItemProviderCommunityClickBinding. No variables or observable fields exist, so executeBindings
 * only clears the dirty flag and does not call into the included binding.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.base_ui.layout.NestedScrollableHostInViewPagerNode;
import com.hihonor.gamecenter.bu_base.R;

public class ComItemBannerBindingImpl extends ComItemBannerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView01;

  @Nullable
  private final ItemProviderCommunityClickBinding mboundView0;

  /**
   * All bits start set; the constructor's invalidateAll then narrows the flag to 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_recycler, 2);
    sViewsWithIds.put(R.id.recycler_view_banner, 3);
    sViewsWithIds.put(R.id.view_banner_point, 4);
  }

  public ComItemBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, one past the highest index used: 4, for view_banner_point.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ComItemBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (NestedScrollableHostInViewPagerNode) bindings[2]
        , (RecyclerView) bindings[3]
        , (LinearLayout) bindings[4]
        );
    // Slot 1 can be empty, and then the included binding stays null, so any use of mboundView0
    // must check for null first.
    this.mboundView0 = (bindings[1] != null) ? ItemProviderCommunityClickBinding.bind((View) bindings[1]) : null;
    this.mboundView01 = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings read on the root.
    this.mboundView01.setTag(null);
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
      // The flag is reset under the lock so that hasPendingBindings, which reads it under the same
      // lock, sees a consistent value.
      mDirtyFlags = 0;
    }
  }
}
