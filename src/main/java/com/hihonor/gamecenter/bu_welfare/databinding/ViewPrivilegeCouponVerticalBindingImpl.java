/*
 * Concrete binding for the vertical coupon layout. The public constructor maps the view tree into
 * an array indexed by the numbers in sViewsWithIds. The private constructor then pulls the eight
 * children out by index and passes them to the parent constructor. No variable is stored, so the
 * dirty flag only records that a rebind was requested: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reports it, all under the instance lock.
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

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ViewPrivilegeCouponVerticalBindingImpl extends ViewPrivilegeCouponVerticalBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child ID to its slot in the array built by mapBindings. Slot 0 holds the root, so
     * the numbers start at 1, and each number must match the index read in the private constructor
     * (tv_dec at 7 feeds tvDec).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts non-zero, so hasPendingBindings is already true before the first invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.ll_unconditional_coupon_content, 1);
        sViewsWithIds.put(R.id.rl_money, 2);
        sViewsWithIds.put(R.id.tv_money_right, 3);
        sViewsWithIds.put(R.id.tv_price_right, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.tv_dec, 7);
        sViewsWithIds.put(R.id.tv_status_name, 8);
    }

    public ViewPrivilegeCouponVerticalBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 9 is the array size: the root at slot 0 plus eight mapped children at slots 1 to 8.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ViewPrivilegeCouponVerticalBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are read in the parent constructor's parameter order, not slot order; for example,
        // tvMoney comes from slot 6 and tvPrice from slot 5.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[1], (ConstraintLayout) objArr[2], (HwTextView) objArr[7], (HwTextView) objArr[6], (HwTextView) objArr[3], (HwTextView) objArr[5], (HwTextView) objArr[4], (HwTextView) objArr[8]);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared first, then setRootTag records this binding on the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any id and ignores obj, so nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Has no views to update; clearing the flag is what makes hasPendingBindings return
            // false afterward.
            this.mDirtyFlags = 0;
        }
    }
}
