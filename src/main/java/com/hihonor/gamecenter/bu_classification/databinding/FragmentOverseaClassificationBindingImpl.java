/*
 * Concrete binding for fragment_oversea_classification that holds no variables. The constructor
 * maps the root into slot 0 and the recycler view into slot 1, and hands slot 1 up as
 * recyclerView. It keeps the ConstraintLayout root privately, clears its tag and calls
 * invalidateAll. executeBindings only resets the dirty flag, so hasPendingBindings is true from
 * then until the next rebind runs.
 */
package com.hihonor.gamecenter.bu_classification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_classification.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public class FragmentOverseaClassificationBindingImpl extends FragmentOverseaClassificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, is set to 1 by invalidateAll and back to 0 by executeBindings.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout rootConstraintLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only recyclerView has a slot besides the root, hence 2 slots in the mapBindings call below.
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  public FragmentOverseaClassificationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentOverseaClassificationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (HwRecyclerView) bindings[1]
        );
    this.rootConstraintLayout = (ConstraintLayout) bindings[0];
    this.rootConstraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to act on.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
