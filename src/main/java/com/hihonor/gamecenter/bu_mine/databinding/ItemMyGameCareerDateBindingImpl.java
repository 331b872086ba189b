/*
 * Concrete binding for the date item: it maps two view ids to slots, lets mapBindings collect the
 * views into a three-slot array, and casts them into the parent's fields. It binds no variables,
 * so rebinding only manages mDirtyFlags. invalidateAll sets the flags and requests a rebind,
 * executeBindings clears them, and hasPendingBindings reports whether they are set, each under the
 * object's lock.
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
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemMyGameCareerDateBindingImpl extends ItemMyGameCareerDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Slot 0 is the root, ll_time_line takes slot 1 and tv_date slot 2, which is why
        // mapBindings is given a size of 3.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_time_line, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
    }

    public ItemMyGameCareerDateBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemMyGameCareerDateBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // tvDate is cast from slot 2; the dot time line is bound from slot 1 only when that view
        // was found, otherwise null is passed.
        super(dataBindingComponent, view, 0, objArr[1] != null ? ItemTimeLineDotBinding.bind((View) objArr[1]) : null, (HwTextView) objArr[2]);
        // -1 first marks every flag bit dirty; invalidateAll then sets the flags to 1 and asks for
        // a rebind.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // The root's tag is cleared, and setRootTag attaches this binding to the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from an invalidateAll until the next executeBindings resets the flags
            // to 0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // No variable is kept; every id and value is answered with true.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No view is written, so executing the bindings only clears the pending state.
            this.mDirtyFlags = 0L;
        }
    }
}
