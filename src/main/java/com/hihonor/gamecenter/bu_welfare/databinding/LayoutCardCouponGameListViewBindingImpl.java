/*
 * Concrete coupon game list binding that resolves four views in one pass and keeps the root
 * ConstraintLayout privately beside the three public fields. With no layout variables, its rebind
 * cycle is just a dirty flag. The constructor and invalidateAll set the flag and request a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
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
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class LayoutCardCouponGameListViewBindingImpl extends LayoutCardCouponGameListViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.applicable_title, 1);
        sViewsWithIds.put(R.id.applicable_recyclerview, 2);
        sViewsWithIds.put(R.id.applicable_image, 3);
    }

    public LayoutCardCouponGameListViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LayoutCardCouponGameListViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // The parent takes image, recycler, title, so the slots are passed as 3, 2, 1, the reverse
        // of their registration order.
        super(dataBindingComponent, view, 0, (HwImageView) boundViews[3], (HwRecyclerView) boundViews[2], (HwTextView) boundViews[1]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's tag after mapBindings has read it, before setRootTag records this
        // binding on the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After construction the flag is 1, so this returns true until executeBindings has run
            // once and set it to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
