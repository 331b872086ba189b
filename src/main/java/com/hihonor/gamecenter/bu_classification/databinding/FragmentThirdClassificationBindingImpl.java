/*
 * Binds the fragment_third_classification views: a RelativeLayout root in slot 0 and a
 * HwRecyclerView in slot 1. The layout has no variables or expressions, so the only state kept is
 * a dirty flag, and every rebind just clears it.
 */
package com.hihonor.gamecenter.bu_classification.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.hihonor.gamecenter.bu_classification.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * Binding of fragment_third_classification: the root layout and its list, no variables.
 */
public class FragmentThirdClassificationBindingImpl extends FragmentThirdClassificationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the list is looked up by id; the root takes slot 0, which is why mapBindings is given 2
    // slots.
    sViewsWithIds.put(R.id.rv_third_classification, 1);
  }

  /**
   * -1 sets every bit, so the binding counts as pending from construction; invalidateAll then sets
   * it to 1.
   */
  private long mDirtyFlags = -1L;

  public FragmentThirdClassificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentThirdClassificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (HwRecyclerView) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    // The root's layout tag is cleared, and setRootTag stores this binding on the root view
    // instead.
    this.thirdClassRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is only read and written under this object's lock, which hasPendingBindings and
        // executeBindings also take.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Nothing is stored for any id, and every call reports true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so clearing the flag ends the pending state.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
