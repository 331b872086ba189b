/*
 * Concrete binding for activity_base_search that binds no variables and observes nothing. The
 * public constructor maps the inflated hierarchy into a five-slot array, and the private one hands
 * the typed views to the parent and then marks itself dirty so a binding pass is requested. The
 * single dirty bit is set by invalidateAll and cleared by executeBindings, which has no other
 * work.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.InstalledGuideView;
import com.hihonor.uikit.phone.hwsearchview.widget.HwSearchView;

public class ActivityBaseSearchBindingImpl extends ActivityBaseSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags;

  static {
    // Maps view ids to array slots. Slot 0 is left for the root, which the private constructor
    // reads as llRoot.
    sViewsWithIds.put(R.id.search_view, 1);
    sViewsWithIds.put(R.id.immersive_bg, 2);
    sViewsWithIds.put(R.id.layout_content, 3);
    sViewsWithIds.put(R.id.guide_view, 4);
  }

  public ActivityBaseSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root in slot 0 plus the four id'd views in slots 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityBaseSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The cast order must match the slot numbers above. For example, guide_view is put at 4, so
    // bindings[4] becomes guideView.
    super(bindingComponent, root, 0, (InstalledGuideView) bindings[4], (View) bindings[2], (FrameLayout) bindings[3], (RelativeLayout) bindings[0], (HwSearchView) bindings[1]
        );
    // -1L sets every bit. invalidateAll then narrows the flags to 0x1.
    this.mDirtyFlags = -1L;
    this.llRoot.setTag(null);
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
