/*
 * Concrete binding for the privilege info card layout. It walks the inflated view tree once,
 * places views into fixed slots by resource id, and passes them to the parent constructor in the
 * parent's field order. The layout declares no variables and no observed fields, so the rebinding
 * machinery only tracks one dirty flag. invalidateAll sets that flag and executeBindings clears it
 * without touching any view, so hasPendingBindings reports true from construction until the first
 * executeBindings.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;

public class ItemCardPrivilegeInfoCardBindingImpl extends ItemCardPrivilegeInfoCardBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root,
        // which mapBindings finds by its tag rather than an id, so the numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_privilege_info_title, 1);
        sViewsWithIds.put(R.id.iv_show_rights_description, 2);
        sViewsWithIds.put(R.id.view_welfare_card_single_content_bg, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_welfare_card_right_content, 5);
        sViewsWithIds.put(R.id.ll_unconditional_coupon_content, 6);
        sViewsWithIds.put(R.id.tv_price_unconditional, 7);
        sViewsWithIds.put(R.id.tv_money_unconditional, 8);
        sViewsWithIds.put(R.id.tv_coupon_unconditional_num, 9);
        sViewsWithIds.put(R.id.tv_coupon_unconditional, 10);
        sViewsWithIds.put(R.id.ll_threshold_coupon_content, 11);
        sViewsWithIds.put(R.id.tv_price_threshold, 12);
        sViewsWithIds.put(R.id.tv_money_threshold, 13);
        sViewsWithIds.put(R.id.tv_coupon_threshold_num, 14);
        sViewsWithIds.put(R.id.tv_coupon_threshold, 15);
        sViewsWithIds.put(R.id.ll_discount_coupon_content, 16);
        sViewsWithIds.put(R.id.tv_price_discount, 17);
        sViewsWithIds.put(R.id.tv_money_discount, 18);
        sViewsWithIds.put(R.id.tv_coupon_discount_num, 19);
        sViewsWithIds.put(R.id.tv_coupon_discount, 20);
        sViewsWithIds.put(R.id.ll_unconditional_coupon, 21);
        sViewsWithIds.put(R.id.iv_unconditional_icon, 22);
        sViewsWithIds.put(R.id.tv_unconditional_name, 23);
        sViewsWithIds.put(R.id.ll_threshold_coupon, 24);
        sViewsWithIds.put(R.id.iv_threshold_icon, 25);
        sViewsWithIds.put(R.id.tv_threshold_name, 26);
        sViewsWithIds.put(R.id.ll_discount_coupon, 27);
        sViewsWithIds.put(R.id.iv_discount_icon, 28);
        sViewsWithIds.put(R.id.tv_discount_name, 29);
        sViewsWithIds.put(R.id.ll_gift_view, 30);
        sViewsWithIds.put(R.id.iv_gift_icon, 31);
        sViewsWithIds.put(R.id.tv_gift_name, 32);
    }
    /**
     * The root ConstraintLayout from slot 0; the parent class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCardPrivilegeInfoCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the size of the bindings array: slot 0 plus the 32 id slots above. It must stay at
        // least one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ItemCardPrivilegeInfoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange never reporting a change. Each cast
        // picks its slot by the number put in sViewsWithIds. For example, ivDiscountIcon, the
        // first view argument, comes from bindings[28] because R.id.iv_discount_icon was put at
        // 28.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[28]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[31]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[2]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[25]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[20]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[19]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[15]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[14]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[10]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[9]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[29]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[32]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[18]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[13]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[8]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[17]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[12]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[1]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[26]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[4]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[23]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag now that mapBindings has used it to identify the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x1 rather than OR-ing it in is enough, since 0x1 is the only bit this class
        // ever sets. requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock its writers use. Any non-zero value counts as
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag. There are no binding expressions, so views keep whatever values
        // code sets on them directly.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
