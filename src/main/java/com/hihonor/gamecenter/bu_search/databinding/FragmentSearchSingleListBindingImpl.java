/*
 * Concrete binding for fragment_search_single_list. It resolves the root and four views with ids
 * into typed fields and keeps a single dirty flag. The static table tells mapBindings which array
 * slot each view id fills, and the private constructor then casts those slots in the order the
 * parent constructor expects. Because the layout has no variables or observables, a rebind only
 * clears the flag.
 */
package com.hihonor.gamecenter.bu_search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_search.R;

/**
 * Binding for a layout with no variables or expressions; it only exposes the views.
 */
public class FragmentSearchSingleListBindingImpl extends FragmentSearchSingleListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // View id to slot in the bindings array; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the indices cast in the private constructor; a mismatch throws
    // ClassCastException or puts the wrong view in a field.
    sViewsWithIds.put(R.id.ll_content, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.cl_like_searches, 3);
    sViewsWithIds.put(R.id.rv_like_searches, 4);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentSearchSingleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 5: slot 0 for the root plus the four ids in the static table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentSearchSingleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[2]
        , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[4]
        );
    // The root of this layout must be a FrameLayout, or this cast throws.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the tag the layout put on the root for mapBindings, so the view's tag is free for
    // other use.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first pass, which binds nothing.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for later instead of running it here, so several
    // invalidations collapse into one pass.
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
      // Accepts any id and stores nothing, since the layout declares no variables.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because the local field count is 0, so no change here
    // ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so the pass only clears the pending state that
      // hasPendingBindings reports.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll sets it to 1, and executeBindings
   * sets it back to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
