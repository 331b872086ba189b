/*
 * Wires the added-circle layout to its included list binding: the child binding is created during
 * mapping, registered as a contained binding and observed as local field 0. Invalidation, pending
 * checks, the lifecycle owner and executeBindings are all passed down to that child, so the two
 * stay in step. Changes reported by the child set a dirty bit on this parent.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.bu_community.BR;
import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.activity.CommunityAddedCircleActivity;

public class ActivityAddedCircleBindingImpl extends ActivityAddedCircleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The array has 3 slots; the include sits inside the view at slot 1 (linearContent) and its
    // binding goes to slot 2. No views are found by id alone, so sViewsWithIds stays null.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(1, 
    new String[] {"item_added_circle_v_scroll"},
    new int[] {2},
    new int[] {R.layout.item_added_circle_v_scroll});
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public ActivityAddedCircleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityAddedCircleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1, for the included binding; bindings[0] is the root, linearTop.
    super(bindingComponent, root, 1
        , (com.hihonor.bu_community.databinding.ItemAddedCircleVScrollBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Registers the included binding with this binding as its container.
    setContainedBinding(this.hadAddCircleListView);
    this.linearContent.setTag(null);
    this.linearTop.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Marks the included binding dirty as well, so hasPendingBindings below also reports true
    // through it.
    hadAddCircleListView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (hadAddCircleListView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.AddedActivity == variableId) {
      setAddedActivity((com.hihonor.bu_community.forum.activity.CommunityAddedCircleActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAddedActivity(@Nullable CommunityAddedCircleActivity AddedActivity) {
    this.mAddedActivity = AddedActivity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHadAddCircleListView((com.hihonor.bu_community.databinding.ItemAddedCircleVScrollBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHadAddCircleListView(
      ItemAddedCircleVScrollBinding HadAddCircleListView, int fieldId) {
    // Only a whole-object change (BR._all, 0) sets bit 0x1 and returns true; a change to a single
    // property of the child returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.hadAddCircleListView.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings after this binding's own flags are cleared.
    executeBindingsOn(hadAddCircleListView);
  }
}
