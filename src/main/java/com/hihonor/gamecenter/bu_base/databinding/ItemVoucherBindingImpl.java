/*
 * Concrete binding for the item_voucher layout. A static table maps view ids to slot numbers, and
 * the public constructor has mapBindings walk the view tree once to fill a 21-entry array. That
 * array is passed to the superclass in field order. The layout binds no variables or observables,
 * so the dirty-flag methods only set and clear one bit. executeBindings pushes no values into the
 * views.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;

public class ItemVoucherBindingImpl extends ItemVoucherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 to 20. Slot 0 is not in this table and holds the root, which is passed
        // on as voucherLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.desc_bg_view, 1);
        sViewsWithIds.put(R.id.rl_money, 2);
        sViewsWithIds.put(R.id.tv_money_right, 3);
        sViewsWithIds.put(R.id.tv_price_right, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.tv_dec, 7);
        sViewsWithIds.put(R.id.tv_remainAmountPattern, 8);
        sViewsWithIds.put(R.id.view_base, 9);
        sViewsWithIds.put(R.id.fl_tag, 10);
        sViewsWithIds.put(R.id.tv_welfare_enjoy_card, 11);
        sViewsWithIds.put(R.id.pay_tag, 12);
        sViewsWithIds.put(R.id.tv_discount_name, 13);
        sViewsWithIds.put(R.id.tv_data_expiring_soon, 14);
        sViewsWithIds.put(R.id.tv_date, 15);
        sViewsWithIds.put(R.id.tv_scope, 16);
        sViewsWithIds.put(R.id.tv_receive, 17);
        sViewsWithIds.put(R.id.tv_coupon_num, 18);
        sViewsWithIds.put(R.id.baseline_btn_bttom, 19);
        sViewsWithIds.put(R.id.iv_tag, 20);
    }

    public ItemVoucherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the 20 id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemVoucherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The array is read by position: for example, bindings[19] becomes
        // baselineBtnBttom because R.id.baseline_btn_bttom was put at 19 above.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[20]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[18]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[14]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[15]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[13]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[17]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[8]
            , (com.hihonor.gamecenter.base_ui.view.LineExTextView) bindings[16]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[11]
            , (android.widget.Space) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's tag once mapBindings has read it. setRootTag then stores this binding
        // on the root so it can be retrieved from the view later.
        this.voucherLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, so a fresh binding always has one
        // pending pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit in use. Any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is clearing the flags, which makes hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
