/*
 * Concrete binding for activity_blur_base_layout that owns two included child bindings and
 * forwards invalidation, the pending-work check, the lifecycle owner and execution to both.
 * mDirtyFlags uses three bits: 0x1 when the toolbar binding reports a whole change, 0x2 for the
 * base-title binding, and 0x4 for a full invalidate. executeBindings clears all bits at once and
 * then runs each child's pending bindings, toolbar first.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.gamecenter.bu_base.BR;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBottomContainer;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;

public class ActivityBlurBaseLayoutBindingImpl extends ActivityBlurBaseLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Both includes sit under slot 1, the top blur container. toolbar_layout fills slot 2 and
    // app_activity_base fills slot 3, which matches the casts in the private constructor.
    sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout", "app_activity_base"},
            new int[] {2, 3},
            new int[] {R.layout.toolbar_layout,
                R.layout.app_activity_base});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hn_blur_bottom_container, 4);
    sViewsWithIds.put(R.id.frame_blur_container, 5);
  }

  public ActivityBlurBaseLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root at 0, the top container at 1, the two includes at 2 and 3, and the two
    // id'd views at 4 and 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityBlurBaseLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2, (AppActivityBaseBinding) bindings[3], (FrameLayout) bindings[5], (HnBlurBottomContainer) bindings[4], (HnBlurBasePattern) bindings[0], (HnBlurTopContainer) bindings[1], (ToolbarLayoutBinding) bindings[2]
        );
    this.mDirtyFlags = -1L;
    // Registers each child as contained in this binding, so the parent-child link exists before
    // invalidateAll reaches the children.
    setContainedBinding(this.baseTitle);
    this.hnBlurPattern.setTag(null);
    this.hnBlurTopContainer.setTag(null);
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Both children are invalidated before requestRebind, so the requested pass finds their work
    // pending as well.
    toolbarLayout.invalidateAll();
    baseTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either child counts as pending here even when this binding's own flags are
    // 0.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    if (baseTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Children get the same owner as the parent, so all three observe on one lifecycle.
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
    baseTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the toolbar binding and slot 1 is the base title. Any other slot id reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
      case 1 :
        return onChangeBaseTitle((AppActivityBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
    // Only a whole-object change (BR._all) sets the bit and returns true. Any other fieldId
    // returns false and leaves the flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBaseTitle(AppActivityBaseBinding BaseTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the children run, so a change reported during their execution
        // sets a new bit and is not lost.
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbarLayout);
    ViewDataBinding.executeBindingsOn(baseTitle);
  }
}
