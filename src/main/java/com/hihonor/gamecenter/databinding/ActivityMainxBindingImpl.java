/*
 * The constructor maps the inflated views into an eleven-slot array: the root at slot 0 and the
 * ten views with ids at the slots sViewsWithIds assigns. It casts each view to its widget type and
 * hands them to the base binding's fields. After that, the dirty flag goes from invalidateAll
 * through requestRebind to executeBindings, which only clears it.
 */
package com.hihonor.gamecenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Has no variables and no observed fields, so a rebind only clears the dirty flag.
 */
public class ActivityMainxBindingImpl extends ActivityMainxBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // mapBindings stores each view found by id at the index given here, so these numbers must
    // match the bindings[] casts in the constructor. Slot 0 is kept for the root.
    sViewsWithIds.put(com.hihonor.gamecenter.R.id.card_float_ball_close, 1);
    sViewsWithIds.put(com.hihonor.gamecenter.R.id.card_float_ball_close_nps, 2);
    sViewsWithIds.put(com.hihonor.gamecenter.R.id.iv_float_ball, 3);
    sViewsWithIds.put(com.hihonor.gamecenter.R.id.iv_float_ball_close, 4);
    sViewsWithIds.put(com.hihonor.gamecenter.R.id.iv_float_ball_close_nps, 5);
    sViewsWithIds.put(com.hihonor.gamecenter.R.id.iv_float_ball_nps, 6);
    sViewsWithIds.put(com.hihonor.gamecenter.R.id.layout_content, 7);
    sViewsWithIds.put(com.hihonor.gamecenter.R.id.layout_float_ball, 8);
    sViewsWithIds.put(com.hihonor.gamecenter.R.id.layout_float_ball_nps, 9);
    sViewsWithIds.put(com.hihonor.gamecenter.R.id.nav_bottom, 10);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityMainxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus the ten ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityMainxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.hihonor.uikit.phone.hwcardview.widget.HwCardView) bindings[1]
      , (com.hihonor.uikit.phone.hwcardview.widget.HwCardView) bindings[2]
      , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[3]
      , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[4]
      , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[5]
      , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[6]
      , (android.widget.FrameLayout) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      , (com.hihonor.uikit.phone.hwbottomnavigationview.widget.HwBottomNavigationView) bindings[10]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared once it is mapped, and setRootTag then records this binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and schedules the first executeBindings.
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
    // No variables exist, so any id is accepted and nothing is stored.
    return true;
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
  /**
   * Starts as all ones, but invalidateAll in the constructor resets it to 0x1 before anything
   * reads it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
