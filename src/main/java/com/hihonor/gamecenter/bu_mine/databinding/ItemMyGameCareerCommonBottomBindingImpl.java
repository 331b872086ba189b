/*
 * Concrete binding for the common-bottom item: it resolves the layout's views into the parent's
 * fields and holds no data variables. A static table maps each view id to a slot, mapBindings
 * fills a six-slot array from the view tree, and the private constructor casts those slots into
 * the parent's fields. mDirtyFlags is the only mutable state: invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reads it, each under the object's
 * lock.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemMyGameCareerCommonBottomBindingImpl extends ItemMyGameCareerCommonBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Slot 0 is reserved for the root, so the ids take slots 1 to 5; the size 6 given to
        // mapBindings is the root plus these five.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_time_line, 1);
        sViewsWithIds.put(R.id.layout_end_container, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
    }

    public ItemMyGameCareerCommonBottomBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ItemMyGameCareerCommonBottomBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are read by id, not by field order: ivIcon comes from slot 3, tvTitle from slot 4
        // and tvDesc from slot 5. The nested time line is bound only when slot 1 was found,
        // otherwise null is passed.
        super(dataBindingComponent, view, 0, (ImageView) objArr[3], (LinearLayout) objArr[2], objArr[1] != null ? ItemTimeLineVBinding.bind((View) objArr[1]) : null, (HwTextView) objArr[5], (HwTextView) objArr[4]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // The root's tag is cleared, and setRootTag then attaches this binding to the view so it
        // can be found from the view later.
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Nothing is stored; the result is true for every id and value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags are reset and no view is written, so a rebind just ends the pending
            // state.
            this.mDirtyFlags = 0L;
        }
    }
}
