/*
 * Concrete binding for community_item_provider_child_kv_item with no layout variables, so a
 * binding pass only clears a dirty flag. The constructor runs one ViewDataBinding.mapBindings pass
 * that fills a five-slot array through the static id table. Slots 1 to 4 go to the base class, and
 * the root ConstraintLayout in slot 0 is kept in a private field. The dirty flag is touched only
 * while synchronized on the instance.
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
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class CommunityItemProviderChildKvItemBindingImpl extends CommunityItemProviderChildKvItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The flag is -1 after construction, 1 after invalidateAll and 0 after executeBindings. Any
     * nonzero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags;
    /**
     * This is the root view from slot 0. The base class has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes localFieldCount 0, so nothing is observed and no field change
        // triggers a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is taken by the root, so the ids start at 1. The constructor casts by these
        // numbers, so renumbering one here means changing its cast there too.
        sparseIntArray.put(R.id.iv_nav_bar, 1);
        sparseIntArray.put(R.id.tv_nav_bar, 2);
        sparseIntArray.put(R.id.nav_red_dot, 3);
        sparseIntArray.put(R.id.nav_num_view, 4);
    }

    public CommunityItemProviderChildKvItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // A length of 5 covers the root plus the four mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private CommunityItemProviderChildKvItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the parent constructor's order: slot 1, then 4, 3 and 2, giving
        // ivNavBar, navNumView, navRedDot and tvNavBar.
        super(dataBindingComponent, view, 0, (HwImageView) objArr[1], (HwEventBadge) objArr[4], (View) objArr[3], (HwTextView) objArr[2]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, where DataBindingUtil.getBinding looks it up.
        constraintLayout.setTag(null);
        setRootTag(view);
        // This sets the flag to 1 and schedules the first binding pass.
        invalidateAll();
    }
}
