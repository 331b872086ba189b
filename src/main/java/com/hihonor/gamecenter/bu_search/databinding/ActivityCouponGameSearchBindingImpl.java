/*
 * Concrete binding built by the mapper once the root tag matches. mapBindings walks the view tree
 * into a 13-slot array: slot 0 is the root and slots 1 to 12 are the ids listed in sViewsWithIds.
 * The constructor hands those slots to the parent's fields. No values are bound, so the dirty-flag
 * cycle of invalidateAll, requestRebind and executeBindings only sets and clears a flag.
 */
package com.hihonor.gamecenter.bu_search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_search.R;

public class ActivityCouponGameSearchBindingImpl extends ActivityCouponGameSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers here must match the indices read in the private constructor; for example,
    // R.id.bg_status_title goes to slot 9, which becomes bgStatusTitle.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_bg, 1);
    sViewsWithIds.put(R.id.immersive_bg, 2);
    sViewsWithIds.put(R.id.iv_head_img, 3);
    sViewsWithIds.put(R.id.layout_view_status, 4);
    sViewsWithIds.put(R.id.view_status, 5);
    sViewsWithIds.put(R.id.titleView, 6);
    sViewsWithIds.put(R.id.title_text, 7);
    sViewsWithIds.put(R.id.title_sub_text, 8);
    sViewsWithIds.put(R.id.bg_status_title, 9);
    sViewsWithIds.put(R.id.iv_back_close, 10);
    sViewsWithIds.put(R.id.search_view_view, 11);
    sViewsWithIds.put(R.id.layout_content, 12);
  }

  public ActivityCouponGameSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityCouponGameSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical field order, not slot order, and bindings[0], the
    // root, becomes llRoot.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[2]
        , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[10]
        , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[3]
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
        , (com.hihonor.uikit.phone.hwsearchview.widget.HwSearchView) bindings[11]
        , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[8]
        , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[7]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[5]
        );
    // Clears the layout tag used for matching, then setRootTag records this binding on the root
    // view.
    this.llRoot.setTag(null);
    setRootTag(root);
    // Leaves one dirty bit set so the first binding pass runs.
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
    // Only clears the flags; no view is updated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set until the constructor's invalidateAll narrows it to 0x1, and each
   * method shown accesses it under synchronized(this).
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
