/*
 * Concrete binding for item_coupon: it finds the sixteen views of the layout in one walk of the
 * view tree, passes them to the abstract parent by slot index, and keeps a flag word that records
 * whether a rebind is pending. The static table maps each view id to a slot in the array that
 * mapBindings fills, and the private constructor reads those slots back by index. No variables or
 * observed fields are held, so a rebind pass only clears the flags.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;

public class ItemCouponBindingImpl extends ItemCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings runs. invalidateAll then narrows the word to bit 0.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slot 0 is absent from this table because mapBindings places the tagged root there. The
        // ids below fill slots 1 to 15; for example, tv_receive lands in bindings[13].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.desc_bg_view, 1);
        sViewsWithIds.put(R.id.rl_money, 2);
        sViewsWithIds.put(R.id.tv_money_right, 3);
        sViewsWithIds.put(R.id.tv_price_right, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.tv_dec, 7);
        sViewsWithIds.put(R.id.tv_remainAmountPattern, 8);
        sViewsWithIds.put(R.id.tv_discount_name, 9);
        sViewsWithIds.put(R.id.tv_data_expiring_soon, 10);
        sViewsWithIds.put(R.id.tv_date, 11);
        sViewsWithIds.put(R.id.tv_scope, 12);
        sViewsWithIds.put(R.id.tv_receive, 13);
        sViewsWithIds.put(R.id.tv_coupon_num, 14);
        sViewsWithIds.put(R.id.baseline_btn_bttom, 15);
    }

    public ItemCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 is one more than the highest slot in sViewsWithIds (15). A smaller count
        // would put the slot for baseline_btn_bttom outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot assigned to that view's id: baselineBtnBttom reads bindings[15]
     * because R.id.baseline_btn_bttom maps to 15. The table and these indexes must change
     * together. A local field count of 0 means no observables are tracked.
     */
    private ItemCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[14]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[10]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[11]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[9]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[13]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[8]
            , (com.hihonor.gamecenter.base_ui.view.LineExTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's tag, which mapBindings read while locating views. setRootTag then ties
        // this binding to root so it can be found from the view. invalidateAll comes last and
        // schedules the first pass.
        this.voucherLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so the flag stays
        // set until that pass runs.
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

    /**
     * No observable fields are registered, so a field change never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0, which makes hasPendingBindings return false afterwards. No view
     * is written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
