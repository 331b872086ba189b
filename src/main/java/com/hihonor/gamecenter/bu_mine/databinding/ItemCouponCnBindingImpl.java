/*
 * Concrete binding for item_coupon_cn that finds nine views in one walk of the tree, passes them
 * to the parent by slot index, and tracks pending rebinds in mDirtyFlags. The static table decides
 * which slot each id fills, and the private constructor reads the slots back by index. No
 * variables or observed fields are held, so executeBindings only clears the flags.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;

public class ItemCouponCnBindingImpl extends ItemCouponCnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits set at first, so hasPendingBindings is true until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // mapBindings puts the root in slot 0. The ids below fill slots 1 to 8; for example,
        // tv_discount_name goes to bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.desc_bg_view, 1);
        sViewsWithIds.put(R.id.rl_money, 2);
        sViewsWithIds.put(R.id.tv_money_right, 3);
        sViewsWithIds.put(R.id.tv_price_right, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.tv_dec, 7);
        sViewsWithIds.put(R.id.tv_discount_name, 8);
    }

    public ItemCouponCnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the highest slot (8) plus one, which is enough room for the root and the
        // eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the slot table: tvDec reads bindings[7] and tvDiscountName reads
     * bindings[8]. The table and these indexes must change together.
     */
    private ItemCouponCnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[8]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
            , (com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout) bindings[0]
            );
        // Clears the tag that mapBindings read on the root. setRootTag then links this binding to
        // root, and invalidateAll schedules the first pass.
        this.voucherLayout.setTag(null);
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

    /**
     * Holds no variables: nothing is stored, and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0, so hasPendingBindings returns false afterwards. No view is
     * written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
