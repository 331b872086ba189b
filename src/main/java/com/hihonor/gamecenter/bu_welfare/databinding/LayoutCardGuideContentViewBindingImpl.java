/*
 * Concrete binding for the guide-content layout. It maps the inflated view tree into an array
 * once, passes each array slot to the parent constructor, and keeps a nested binding for the
 * included game-list layout. The layout declares no variables and no observable fields. Its
 * binding work is therefore limited to forwarding invalidation, pending-change checks, the
 * lifecycle owner and execution to the nested binding. Its own state is a single dirty-flag word
 * guarded by synchronizing on this, and calls to the nested binding are made outside that lock.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class LayoutCardGuideContentViewBindingImpl extends LayoutCardGuideContentViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Binding of the included game-list layout, taken from array slot 2.
   */
  @Nullable
  private final LayoutCardGameListViewBinding mboundView1;

  static {
    // The array filled by mapBindings has 36 slots; slot 1, the view hosting the include, gets the
    // layout_card_game_list_view binding stored in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(36);
    sIncludes.setIncludes(1, 
        new String[] {"layout_card_game_list_view"},
        new int[] {2},
        new int[] {R.layout.layout_card_game_list_view});
    // Maps each view id to its array slot, 3 through 35; for example, R.id.btn_submit maps to 34,
    // and the constructor casts bindings[34] to HwButton for btnSubmit.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_welfare_card_right_content_bg, 3);
    sViewsWithIds.put(R.id.ll_unconditional_coupon_content, 4);
    sViewsWithIds.put(R.id.cl_unconditional_coupon_content, 5);
    sViewsWithIds.put(R.id.tv_price_unconditional, 6);
    sViewsWithIds.put(R.id.tv_money_unconditional, 7);
    sViewsWithIds.put(R.id.tv_coupon_unconditional_num, 8);
    sViewsWithIds.put(R.id.tv_coupon_unconditional, 9);
    sViewsWithIds.put(R.id.ll_threshold_coupon_content, 10);
    sViewsWithIds.put(R.id.cl_threshold_coupon_content, 11);
    sViewsWithIds.put(R.id.tv_price_threshold, 12);
    sViewsWithIds.put(R.id.tv_money_threshold, 13);
    sViewsWithIds.put(R.id.tv_coupon_threshold_num, 14);
    sViewsWithIds.put(R.id.tv_coupon_threshold, 15);
    sViewsWithIds.put(R.id.ll_discount_coupon_content, 16);
    sViewsWithIds.put(R.id.cl_discount_coupon_content, 17);
    sViewsWithIds.put(R.id.tv_price_discount, 18);
    sViewsWithIds.put(R.id.tv_money_discount, 19);
    sViewsWithIds.put(R.id.tv_coupon_discount_num, 20);
    sViewsWithIds.put(R.id.tv_coupon_discount, 21);
    sViewsWithIds.put(R.id.ll_unconditional_coupon, 22);
    sViewsWithIds.put(R.id.iv_unconditional_icon, 23);
    sViewsWithIds.put(R.id.tv_unconditional_name, 24);
    sViewsWithIds.put(R.id.ll_threshold_coupon, 25);
    sViewsWithIds.put(R.id.iv_threshold_icon, 26);
    sViewsWithIds.put(R.id.tv_threshold_name, 27);
    sViewsWithIds.put(R.id.ll_discount_coupon, 28);
    sViewsWithIds.put(R.id.iv_discount_icon, 29);
    sViewsWithIds.put(R.id.tv_discount_name, 30);
    sViewsWithIds.put(R.id.ll_gift_view, 31);
    sViewsWithIds.put(R.id.iv_gift_icon, 32);
    sViewsWithIds.put(R.id.tv_gift_name, 33);
    sViewsWithIds.put(R.id.btn_submit, 34);
    sViewsWithIds.put(R.id.preferential_label, 35);
  }

  public LayoutCardGuideContentViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }

  private LayoutCardGuideContentViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 as the local field count because nothing is observed; each index below must line up
    // with the parent's parameter order, such as slot 1 going to llWelfareCardRightContent.
    super(bindingComponent, root, 0
        , (HwButton) bindings[34]
        , (ConstraintLayout) bindings[17]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[5]
        , (HwImageView) bindings[29]
        , (HwImageView) bindings[32]
        , (HwImageView) bindings[26]
        , (HwImageView) bindings[23]
        , (LinearLayout) bindings[28]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[31]
        , (LinearLayout) bindings[25]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[22]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[1]
        , (View) bindings[3]
        , (HwTextView) bindings[35]
        , (HwTextView) bindings[21]
        , (HwTextView) bindings[20]
        , (HwTextView) bindings[15]
        , (HwTextView) bindings[14]
        , (HwTextView) bindings[9]
        , (HwTextView) bindings[8]
        , (HwTextView) bindings[30]
        , (HwTextView) bindings[33]
        , (HwTextView) bindings[19]
        , (HwTextView) bindings[13]
        , (HwTextView) bindings[7]
        , (HwTextView) bindings[18]
        , (HwTextView) bindings[12]
        , (HwTextView) bindings[6]
        , (HwTextView) bindings[27]
        , (HwTextView) bindings[24]
        );
    // Clears the binding tags on the include host and, below, on the root once the views have been
    // mapped.
    this.llWelfareCardRightContent.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LayoutCardGameListViewBinding) bindings[2];
    // Registers the nested binding as contained, so the base class treats it as part of this one.
    setContainedBinding(this.mboundView1);
    // Tags the root with this binding, so a later lookup on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is ever set, since the layout has no variables to track separately.
        mDirtyFlags = 0x1L;
    }
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so nothing is stored; every id is still reported as handled.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never reports a change, because no observable fields are registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the nested binding runs, so an invalidation raised during that
        // run stays pending for the next pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView1);
  }
}
