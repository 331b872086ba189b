/*
 * Concrete binding for immersive_banner_view, a layout with no variables or observable fields. The
 * constructor has ViewDataBinding.mapBindings collect the root and five id-mapped child views into
 * an array, passes five of them to the superclass fields and keeps the root ConstraintLayout. Its
 * only state is mDirtyFlags, guarded by synchronized(this): invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero. Since
 * nothing is bound, a rebind changes no view.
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
import com.hihonor.gamecenter.bu_base.widget.ImmersiveBannerVideoPlayerView;

public class ImmersiveBannerViewBindingImpl extends ImmersiveBannerViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings fills; slot 0 holds the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero means a rebind is pending; invalidateAll only ever sets it to 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bg_view, 1);
        sViewsWithIds.put(R.id.video_player_view, 2);
        sViewsWithIds.put(R.id.top_shadow_view, 3);
        sViewsWithIds.put(R.id.middle_shadow_view, 4);
        sViewsWithIds.put(R.id.bottom_shadow_view, 5);
    }

    public ImmersiveBannerViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 6 is the array length: the root in slot 0 plus slots 1 to 5 from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ImmersiveBannerViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are read by the numbers put in sViewsWithIds; for example bottom_shadow_view was
        // put at 5, so objArr[5] becomes bottomShadowView. The 0 means no observable local fields.
        super(dataBindingComponent, view, 0, (View) objArr[1], (View) objArr[5], (View) objArr[4], (View) objArr[3], (ImmersiveBannerVideoPlayerView) objArr[2]);
        // -1 sets every bit, but invalidateAll below overwrites it with 1 before the constructor
        // returns.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        // Stores this binding on the root view so the library can later find the binding from that
        // view.
        setRootTag(view);
        invalidateAll();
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // No variables exist, so every id and value is reported as accepted while nothing is
        // stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // With zero local fields nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole bind step; hasPendingBindings then returns false
            // until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }
}
