/*
 * Concrete coupon card binding that finds all views once, in its constructor, and binds no
 * variables or expressions. The static id table gives each view a slot in the array that
 * mapBindings fills, and the private constructor casts the slots into the base constructor's
 * parameter order. mDirtyFlags alone tracks pending work: invalidateAll sets it and asks for a
 * rebind, and executeBindings just clears it.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.gamecenter.bu_welfare.card.view.CouponUserGameListView;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public class ItemCardCouponBindingImpl extends ItemCardCouponBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slot 0 is the root ConstraintLayout and the eight ids take slots 1 to 8, matching the count
     * of 9 given to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Nonzero means a rebind is pending; the methods below read and change it under the instance
     * lock.
     */
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_privilege_title, 1);
        sViewsWithIds.put(R.id.iv_privilege_tips, 2);
        sViewsWithIds.put(R.id.view_coupon_item_click, 3);
        sViewsWithIds.put(R.id.view_coupon_gamelist_click, 4);
        sViewsWithIds.put(R.id.tvTag, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.rv_coupon_list, 7);
        sViewsWithIds.put(R.id.applicable_content, 8);
    }

    public ItemCardCouponBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * The flag is set before requestRebind, so hasPendingBindings reports true until
     * executeBindings runs.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Always false, since no field of this binding is observed.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    private ItemCardCouponBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // For example, slot 8 becomes applicableContent and slot 3 becomes viewCouponItemClick;
        // changing the id table without updating these indexes hands views to the wrong fields.
        super(dataBindingComponent, view, 0, (CouponUserGameListView) objArr[8], (HwImageView) objArr[2], (HwRecyclerView) objArr[7], (HwTextView) objArr[1], (HwTextView) objArr[5], (HwTextView) objArr[6], (View) objArr[4], (View) objArr[3]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Removes the layout tag that mapping read from the root, and setRootTag then stores this
        // binding on view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
