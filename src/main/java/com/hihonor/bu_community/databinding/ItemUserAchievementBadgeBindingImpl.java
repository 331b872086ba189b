/*
 * Builds the binding for the badge item layout. Three view ids get slots 1 to 3, mapBindings fills
 * a four-slot array from the root, and the constructor casts each slot into the parent's fields.
 * After construction, only a dirty flag changes: invalidateAll sets it and executeBindings clears
 * it.
 */
package com.hihonor.bu_community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.bu_community.R;

public class ItemUserAchievementBadgeBindingImpl extends ItemUserAchievementBadgeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so ivBadge, tvBadgeName and redView land in slots 1, 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_badge, 1);
        sViewsWithIds.put(R.id.tv_badge_name, 2);
        sViewsWithIds.put(R.id.red_view, 3);
    }

    public ItemUserAchievementBadgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root slot plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUserAchievementBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent parameters, not the slots: redView takes bindings[3] before
        // tvBadgeName takes bindings[2].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[2]
            );

        // The root's plain tag is cleared, and then setRootTag stores the binding on the root.
        // invalidateAll sets the flag from all bits to 1 and requests the first pass.
        this.cstBadgeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
