/*
 * Connects the inflated card layout to its typed view fields. It does this by collecting 27
 * id-tagged views plus the root into one array and passing them, cast to their widget types, to
 * the superclass constructor. The static table and the private constructor use the same slot
 * numbers, so they must change together. There are no variables or observed fields, so a rebind
 * only clears the dirty flag.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.bu_welfare.R;

public class ItemCardGuideUpgradeCardBindingImpl extends ItemCardGuideUpgradeCardBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * tagged views use slots 1 to 27 and the array needs 28 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_guide_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_show_rights_description, 3);
        sViewsWithIds.put(R.id.cl_guide_info, 4);
        sViewsWithIds.put(R.id.cl_upgrade_ordinary, 5);
        sViewsWithIds.put(R.id.tv_ordinary_title, 6);
        sViewsWithIds.put(R.id.ll_ordinary_unconditional_view, 7);
        sViewsWithIds.put(R.id.tv_ordinary_unconditional_coupon_name, 8);
        sViewsWithIds.put(R.id.ll_ordinary_threshold_view, 9);
        sViewsWithIds.put(R.id.tv_ordinary_threshold_coupon_name, 10);
        sViewsWithIds.put(R.id.ll_ordinary_discount_view, 11);
        sViewsWithIds.put(R.id.tv_ordinary_discount_coupon_name, 12);
        sViewsWithIds.put(R.id.ll_ordinary_gift_view, 13);
        sViewsWithIds.put(R.id.tv_ordinary_gift_name, 14);
        sViewsWithIds.put(R.id.cl_upgrade_advanced, 15);
        sViewsWithIds.put(R.id.tv_advanced_title, 16);
        sViewsWithIds.put(R.id.ll_advanced_unconditional_view, 17);
        sViewsWithIds.put(R.id.tv_advanced_unconditional_coupon_name, 18);
        sViewsWithIds.put(R.id.ll_advanced_threshold_view, 19);
        sViewsWithIds.put(R.id.tv_advanced_threshold_coupon_name, 20);
        sViewsWithIds.put(R.id.ll_advanced_discount_view, 21);
        sViewsWithIds.put(R.id.tv_advanced_discount_coupon_name, 22);
        sViewsWithIds.put(R.id.ll_advanced_gift_view, 23);
        sViewsWithIds.put(R.id.iv_advanced_gift_icon, 24);
        sViewsWithIds.put(R.id.tv_advanced_gift_name, 25);
        sViewsWithIds.put(R.id.btn_submit_upgrade, 26);
        sViewsWithIds.put(R.id.btn_submit_renewal, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemCardGuideUpgradeCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array size that fits slots 0 to 27. Adding a view needs a new table entry, a
        // larger size here and a matching cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private ItemCardGuideUpgradeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts follow the superclass
        // parameter order, not slot order: the first argument is slot 27 and the second is slot
        // 26.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.hwbutton.widget.HwButton) bindings[27]
            , (com.hihonor.uikit.hwbutton.widget.HwButton) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[24]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[22]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[25]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[20]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[16]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[18]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[1]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[12]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[14]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[10]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[6]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[8]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[2]
            );
        // Slot 0 is the root view itself, which mapBindings fills without a table entry.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read; setRootTag then records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables; any non-zero value counts as
                // pending.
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
        // Reports every variable id as accepted while storing nothing, as this class has no
        // variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to push into views, so resetting the flags is the whole rebind
        // and makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
