/*
 * Concrete binding for the hero card. It has no expressions of its own and drives one nested title
 * binding. mapBindings fills 6 slots: the root at 0, the included title at 2, and three id-mapped
 * views at 3 to 5. The constructor registers clTitle as a contained binding and as local field 0,
 * then invalidates everything. Each later step passes down to clTitle: invalidation, pending
 * checks, lifecycle owner and rebind. A BR._all change from clTitle sets bit 0x1L, while
 * invalidateAll sets 0x2L.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.gamecenter.bu_base.BR;
import com.hihonor.gamecenter.bu_base.R;

public class CommunityStrategyHeroCardBindingImpl extends CommunityStrategyHeroCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes community_title_provider, and its binding is placed in slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"community_title_provider"},
            new int[] {2},
            new int[] {com.hihonor.gamecenter.bu_base.R.layout.community_title_provider});
        // Slots 3 to 5 hold the background view and the two lists. Neither table maps slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_background_view, 3);
        sViewsWithIds.put(R.id.label_type_list, 4);
        sViewsWithIds.put(R.id.recycler_view_child, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final ItemProviderCommunityClickBinding mboundView01;

    public CommunityStrategyHeroCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots in total: the root, slot 1, the included title, and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommunityStrategyHeroCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives clTitle field index 0, which onFieldChange checks.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (com.hihonor.gamecenter.bu_base.databinding.CommunityTitleProviderBinding) bindings[2]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[4]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[5]
            );
        // Registers this binding as clTitle's container, so clTitle's rebind requests go through
        // this binding.
        setContainedBinding(this.clTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is bound only when mapBindings placed a view there. Otherwise mboundView01 is
        // null.
        Object temp = bindings[1];
        this.mboundView01 = (temp != null) ? ItemProviderCommunityClickBinding.bind((android.view.View)temp) : null;
        setRootTag(root);
        // Runs after the views are wired, so the first pass sees every reference set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2L bit stands for a full invalidation. clTitle is invalidated as well so
                // the nested views refresh too.
                mDirtyFlags = 0x2L;
        }
        clTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while only clTitle is dirty, even if this binding's flags are 0.
        if (clTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps clTitle on the same lifecycle owner as the card.
        clTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (clTitle) is handled. Other ids fall through to false.
        switch (localFieldId) {
        case 0 :
            return onChangeClTitle((com.hihonor.gamecenter.bu_base.databinding.CommunityTitleProviderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClTitle(com.hihonor.gamecenter.bu_base.databinding.CommunityTitleProviderBinding ClTitle, int fieldId) {
        // A BR._all notice sets bit 0x1L and returns true to request a rebind. Any specific field
        // id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags, then runs clTitle's pending work in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(clTitle);
    }
    /**
     * All bits set at first. The constructor's invalidateAll then sets it to 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
