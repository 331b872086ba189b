/*
 * Concrete binding for the introduce layout. It declares no variables, so its only work is
 * locating views once and tracking a dirty flag. A static table gives each child that has an ID a
 * slot number. mapBindings fills an array in that order, and the private constructor hands each
 * slot to the matching parent field.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemVoucherDetailIntroduceBindingImpl extends ItemVoucherDetailIntroduceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Slots start at 1 because slot 0 is the root. Each ID here must be unique, since a second
        // put for the same ID would replace the earlier slot.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_tips, 1);
        sViewsWithIds.put(R.id.cl_introduce_tip, 2);
        sViewsWithIds.put(R.id.tv_introduce1, 3);
        sViewsWithIds.put(R.id.fl_arrow1, 4);
        sViewsWithIds.put(R.id.tv_introduce2, 5);
        sViewsWithIds.put(R.id.fl_arrow2, 6);
        sViewsWithIds.put(R.id.tv_introduce3, 7);
        sViewsWithIds.put(R.id.fl_arrow3, 8);
        sViewsWithIds.put(R.id.tv_introduce4, 9);
        sViewsWithIds.put(R.id.tv_tip, 10);
    }

    public ItemVoucherDetailIntroduceBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 11 is the array size: the root plus the ten mapped children, which matches the highest
        // slot index of 10.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ItemVoucherDetailIntroduceBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each cast reads the slot the table assigned to that ID. For example, cl_introduce_tip
        // was put at 2, so objArr[2] becomes clIntroduceTip, and tv_tip at 10 becomes tvTip.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[2], (FrameLayout) objArr[4], (FrameLayout) objArr[6], (FrameLayout) objArr[8], (HwTextView) objArr[1], (HwTextView) objArr[3], (HwTextView) objArr[5], (HwTextView) objArr[7], (HwTextView) objArr[9], (HwTextView) objArr[10], (ConstraintLayout) objArr[0]);
        this.mDirtyFlags = -1L;
        this.voucherIntroduce.setTag(null);
        setRootTag(view);
        // Sets the flags to 1 and requests a rebind. executeBindings later clears the flags, after
        // which hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
