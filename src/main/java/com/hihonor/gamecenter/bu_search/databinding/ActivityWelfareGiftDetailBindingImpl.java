/*
 * Connects the welfare gift detail layout to its binding fields and evaluates no expressions. The
 * public constructor has mapBindings collect the root and nine views with ids into a ten-slot
 * array. The private constructor casts each slot to its field, and the root in slot 0 becomes
 * slidingLayout. A single dirty flag drives the cycle: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings only clears it, because no view value
 * depends on data.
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
public class ActivityWelfareGiftDetailBindingImpl extends ActivityWelfareGiftDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // View id to slot in the bindings array; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_content, 1);
    sViewsWithIds.put(R.id.drag_view, 2);
    sViewsWithIds.put(R.id.drag_content, 3);
    sViewsWithIds.put(R.id.ll_gift_title, 4);
    sViewsWithIds.put(R.id.iv_app_icon, 5);
    sViewsWithIds.put(R.id.app_gift_name, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.tv_tip, 8);
    sViewsWithIds.put(R.id.recycler_view, 9);
  }

  public ActivityWelfareGiftDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 is the slot count: the root takes slot 0 and the nine ids mapped above take slots 1
    // to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityWelfareGiftDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[9]
        , (com.hihonor.uikit.phone.hwbottomsheet.widget.HwBottomSheet) bindings[0]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[8]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
        );
    // This clears the root's plain tag. setRootTag then attaches this binding to root, so a later
    // lookup on that view finds this binding.
    this.slidingLayout.setTag(null);
    setRootTag(root);
    // This runs after the field initializer has set mDirtyFlags to all ones, because Java runs
    // that initializer once super returns. It replaces the value with 0x1, so the first rebind
    // still counts as pending.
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
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
