/*
 * Binds the VIP coupon item layout: construction resolves the root and nine views into slots by
 * resource id and hands them to the parent binding's fields. The layout declares no variables, so
 * all binding work reduces to bookkeeping on one dirty flag. A lock on this instance guards that
 * flag, which invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemVipCouponBindingImpl extends ItemVipCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so these ids take slots 1 through 9, which is why
        // mapBindings below is sized 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_point_claim_coupon, 1);
        sViewsWithIds.put(R.id.gift_title_layout, 2);
        sViewsWithIds.put(R.id.gift_title_view, 3);
        sViewsWithIds.put(R.id.tv_more, 4);
        sViewsWithIds.put(R.id.rl_coupon, 5);
        sViewsWithIds.put(R.id.iv_coupon, 6);
        sViewsWithIds.put(R.id.tv_no_coupon, 7);
        sViewsWithIds.put(R.id.tv_next, 8);
        sViewsWithIds.put(R.id.rv_coupon_list, 9);
    }

    public ItemVipCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemVipCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so each index
        // must stay the slot its id received above; a mismatch would throw ClassCastException or
        // wire the wrong view to a field.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (HwTextView) bindings[3]
            , (HwImageView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[9]
            , (HwTextView) bindings[4]
            , (HwTextView) bindings[8]
            , (HwTextView) bindings[7]
            , (View) bindings[1]
            );
        // contentView is slot 0, the root; its tag is cleared before setRootTag records this
        // binding on the root.
        this.contentView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with a non-zero mark so that a first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling a rebind does not hold it.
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
        // No variables exist here, so nothing is stored and any id is answered with true.
        boolean variableSet = true;
        return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
