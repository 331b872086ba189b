/*
 * Concrete binding for item_expense_content, built from an inflated root view. The constructor has
 * mapBindings walk the hierarchy into a nine-slot array, with slot 0 for the root and slots 1 to 8
 * for the IDs registered in sViewsWithIds. It then hands each slot to the parent's fields. The
 * layout binds no variables or expressions, so the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings only tracks whether a rebind is pending and never writes
 * to a view.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemExpenseContentBindingImpl extends ItemExpenseContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with every bit set, so a rebind is reported as pending even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_info, 1);
        sViewsWithIds.put(R.id.more_text, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.tv_growth_value, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.tv_status, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
    }

    @Override
    protected boolean onFieldChange(int i, @Nullable Object obj, int i2) {
        return false;
    }

    public ItemExpenseContentBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
            @NonNull View view) {
        // 9 is the slot count: the root plus the eight IDs above. Adding an ID needs both a larger
        // count here and a matching cast in the constructor below.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ItemExpenseContentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[4], (ConstraintLayout) objArr[1], (HwImageView) objArr[8], (HwTextView) objArr[2], (HwTextView) objArr[5], (HwTextView) objArr[6], (HwTextView) objArr[7], (HwTextView) objArr[3]);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        // Clears the root's tag, then setRootTag stores this binding on the view so that a later
        // lookup of the view returns it.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; there are no bound values to apply.
            this.mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any variable ID and stores nothing.
        return true;
    }
}
