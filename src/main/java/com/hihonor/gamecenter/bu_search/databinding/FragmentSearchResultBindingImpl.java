/*
 * Binds fragment_search_result, which has no variables, so the binding only passes its four views
 * to the base class. mapBindings fills five slots, with the FrameLayout root first. The private
 * constructor reorders recycler_view, cl_related_searches, rv_related_searches and
 * violation_content to match the base's parameters. The dirty flag is set by invalidateAll, read
 * by hasPendingBindings and cleared by executeBindings, which writes nothing to the views.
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
public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // View id to slot in the bindings array; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.cl_related_searches, 2);
    sViewsWithIds.put(R.id.rv_related_searches, 3);
    sViewsWithIds.put(R.id.violation_content, 4);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 5 slots: the root takes slot 0, and the four ids mapped above take slots 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[1]
        , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
    // The root is held only as mboundView0. Its plain tag is cleared, and setRootTag then ties
    // this binding to root.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
      // No variables are declared, so every id returns true and nothing is stored.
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

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
