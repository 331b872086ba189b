/*
 * Concrete binding for fragment_preview_image. It has no variables or expressions, so its only
 * work is finding views and keeping a dirty flag. sViewsWithIds gives each of the four view IDs a
 * slot from 1 to 4 in the array that mapBindings fills, and the root ConstraintLayout takes slot
 * 0. The public constructor builds that array and hands it to the private constructor, which casts
 * each slot into the base-class fields. mDirtyFlags is read and written only under
 * synchronized(this). invalidateAll sets it to 1, executeBindings clears it to 0, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.magical.XMagicalView;
import com.hihonor.uikit.phone.hwdotspageindicator.widget.HwDotsPageIndicator;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public class FragmentPreviewImageBindingImpl extends FragmentPreviewImageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // These slot numbers must match the indices cast in the private constructor. If one
        // changes without the other, the wrong view is cast and a ClassCastException results.
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.magical_view, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.gallery_indicator, 4);
    }

    public FragmentPreviewImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: slot 0 for the root plus the four mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPreviewImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (HwDotsPageIndicator) objArr[4], (HwImageView) objArr[3], (XMagicalView) objArr[2], (View) objArr[1]);
        // -1 sets every bit. invalidateAll two lines below overwrites it with 1, the only flag
        // this binding uses.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        // Clears the root's existing tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply to the views. Clearing the flag makes hasPendingBindings
            // return false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a change notification never requests a rebind.
        return false;
    }
}
