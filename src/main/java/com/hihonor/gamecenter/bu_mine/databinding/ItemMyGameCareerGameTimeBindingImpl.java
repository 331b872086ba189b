/*
 * Concrete binding for the game-time item: twelve view ids map to slots 1 to 12, mapBindings fills
 * a thirteen-slot array from the view tree, and the private constructor casts each slot into the
 * parent's fields. No variables are bound. mDirtyFlags alone tracks pending work: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reads it, each
 * under the object's lock.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemMyGameCareerGameTimeBindingImpl extends ItemMyGameCareerGameTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Slot 0 is kept for the root and the ids fill slots 1 to 12, so the size passed to
        // mapBindings is 13; adding a view id means raising that count too.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_time_line, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.default_bg_first, 3);
        sViewsWithIds.put(R.id.img_detail_bg, 4);
        sViewsWithIds.put(R.id.default_bg_second, 5);
        sViewsWithIds.put(R.id.img_default_bg, 6);
        sViewsWithIds.put(R.id.linear_title, 7);
        sViewsWithIds.put(R.id.img_divide, 8);
        sViewsWithIds.put(R.id.tv_play_time_title, 9);
        sViewsWithIds.put(R.id.tv_play_time_num, 10);
        sViewsWithIds.put(R.id.tv_play_time_num_unit, 11);
        sViewsWithIds.put(R.id.tv_play_time_content, 12);
    }

    public ItemMyGameCareerGameTimeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ItemMyGameCareerGameTimeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments are picked by slot to match the parent's field order. For example
        // defaultBgSecond takes slot 5 and imgDetailBg slot 4, tvPlayTimeTitle comes last from
        // slot 9, and the time line is bound from slot 1 only when present, otherwise null.
        super(dataBindingComponent, view, 0, (RoundedConstraintLayout) objArr[2], (HwImageView) objArr[3], (HwImageView) objArr[5], (HwImageView) objArr[6], (HwImageView) objArr[4], (HwImageView) objArr[8], (LinearLayout) objArr[7], objArr[1] != null ? ItemTimeLineVBinding.bind((View) objArr[1]) : null, (HwTextView) objArr[12], (HwTextView) objArr[10], (HwTextView) objArr[11], (HwTextView) objArr[9]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // The root's tag is cleared, and setRootTag attaches this binding to the view before the
        // first rebind is requested.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind runs after the lock is released, so the flags are already set when the
        // rebind checks them.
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
        // No variable is stored; the result is true for any id.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observed field exists, so nothing here causes a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags are cleared; no view is updated here.
            this.mDirtyFlags = 0L;
        }
    }
}
