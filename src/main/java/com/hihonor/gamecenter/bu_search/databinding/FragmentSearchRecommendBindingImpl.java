/*
 * Binds fragment_search_recommend, whose only variable is the fragment. mapBindings fills two
 * slots, the FrameLayout root and rv_assembly, and the private constructor hands rv_assembly to
 * the base. setVariable routes BR.fragment to setFragment and rejects every other id. The stored
 * fragment drives no view, so executeBindings just clears the dirty flags that invalidateAll set.
 */
package com.hihonor.gamecenter.bu_search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_search.BR;
import com.hihonor.gamecenter.bu_search.R;

/**
 * Binding for a layout with no expressions; it only exposes the views.
 */
public class FragmentSearchRecommendBindingImpl extends FragmentSearchRecommendBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // View id to slot in the bindings array; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_assembly, 1);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentSearchRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentSearchRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This binding uses 0x2, not 0x1. Any nonzero value keeps hasPendingBindings true until
        // executeBindings resets the flags to zero.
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
    // For example, setVariable(BR.fragment, f) stores f and returns true, while any other id
    // leaves mFragment untouched and returns false. Passing an object that is not a
    // SearchRecommendFragment with BR.fragment fails the cast with a ClassCastException.
    if (BR.fragment == variableId) {
      setFragment((com.hihonor.gamecenter.bu_search.fragment.SearchRecommendFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFragment(@Nullable com.hihonor.gamecenter.bu_search.fragment.SearchRecommendFragment Fragment) {
    // No view reads it, so nothing is marked dirty.
    this.mFragment = Fragment;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so change notices never cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
