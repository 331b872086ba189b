/*
 * Concrete binding for the upgrade-coupon list layout. It keeps no variables and evaluates no
 * expressions; it only resolves fifteen views and hands them to the parent constructor. The dirty
 * flag still goes through the usual cycle: invalidateAll sets it in the constructor and
 * executeBindings clears it. hasPendingBindings therefore reports true only until the first pass
 * runs.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView;
import com.hihonor.gamecenter.base_ui.view.ChildRecyclerView;
import com.hihonor.gamecenter.base_ui.view.GCRatingBar;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ActivityUpgradeCouponListBindingImpl extends ActivityUpgradeCouponListBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    public ActivityUpgradeCouponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 sizes the bindings array for slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.cl_vip_info, 1);
        sViewsWithIds.put(R.id.iv_vip_level, 2);
        sViewsWithIds.put(R.id.tv_vip_name, 3);
        sViewsWithIds.put(R.id.c_vip_info, 4);
        sViewsWithIds.put(R.id.rating_bar, 5);
        sViewsWithIds.put(R.id.tv_discription, 6);
        sViewsWithIds.put(R.id.cl_coupon_info, 7);
        sViewsWithIds.put(R.id.rv_list, 8);
        sViewsWithIds.put(R.id.ll_empty, 9);
        sViewsWithIds.put(R.id.tv_empty, 10);
        sViewsWithIds.put(R.id.tv_empty_coupon, 11);
        sViewsWithIds.put(R.id.ll_bottom, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.tv_content, 14);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There is no field to store into, so the value is dropped and true is returned for any
        // id.
        return true;
    }

    protected void executeBindings() {
        // Only clears the flag. With no expressions to evaluate, a pass changes no view.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used. Any nonzero value makes hasPendingBindings report true.
            this.mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ActivityUpgradeCouponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order. For
        // example, slot 4 becomes cVipInfo, slot 7 becomes clCouponInfo and slot 0 becomes sv,
        // matching the id map in the static block.
        super(bindingComponent, root, 0, (View) bindings[4], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[1], (HwImageView) bindings[2], (LinearLayout) bindings[12], (LinearLayout) bindings[9], (GCRatingBar) bindings[5], (ChildRecyclerView) bindings[8], (BounceNestedScrollView) bindings[0], (HwTextView) bindings[14], (HwTextView) bindings[6], (HwTextView) bindings[10], (HwTextView) bindings[11], (HwTextView) bindings[13], (HwTextView) bindings[3]);
        // Clears the tag the root carried from the layout after mapBindings has used it.
        // setRootTag then records this binding on the root so a later bind on the same view can
        // find it.
        this.sv.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass, after the views and root tag are in
        // place.
        invalidateAll();
    }
}
