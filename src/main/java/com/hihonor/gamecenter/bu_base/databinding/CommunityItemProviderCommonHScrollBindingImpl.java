/*
 * Concrete binding for the horizontal-scroll card, which nests the title binding. Slot 2 holds the
 * included title, slot 3 the recycler view found by id, and slot 0 the root. Because the title is
 * a contained binding, the lifecycle steps reach it as well: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass to layoutMore after handling this binding's own
 * state. The card binds no variables, so executing only clears flags and runs the title's pending
 * bindings.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.gamecenter.bu_base.R;

public class CommunityItemProviderCommonHScrollBindingImpl extends CommunityItemProviderCommonHScrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2: the included title sits inside cl_title (slot 1, tagged binding_1).
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The three arrays are parallel, one entry per include: layout name, target slot and
        // layout resource, so their lengths must match.
        sIncludes.setIncludes(1,
            new String[] {"item_provider_common_title"},
            new int[] {2},
            new int[] {R.layout.item_provider_common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_child, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommunityItemProviderCommonHScrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CommunityItemProviderCommonHScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is kept; it is the only id that onFieldChange accepts.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.hihonor.gamecenter.bu_base.databinding.ItemProviderCommonTitleBinding) bindings[2]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[3]
            );
        // cl_title is reached through its include tag rather than the id table, so its tag is
        // cleared the same way as the root's.
        this.clTitle.setTag(null);
        // Makes this card the container of layoutMore, so a rebind the title requests is scheduled
        // through this binding and carried out in its executeBindings.
        setContainedBinding(this.layoutMore);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the one just above the single local field's bit 0. After this call the
            // flags read 0b10.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the title too, so both are rebound in the same pass rather than only the
        // outer card.
        layoutMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title also counts, so a caller waiting for bindings to settle waits
        // for both levels.
        if (layoutMore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutMore.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change in an included binding marks this one dirty.
        if (localFieldId < 1 && fieldId == com.hihonor.gamecenter.bu_base.BR._all) {
            synchronized(this) {
                // For example, a change on field 0 sets bit 0, giving 0b01, or 0b11 if the
                // full-invalidate bit was already set.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The title's bindings run here because its rebind requests are routed to this container;
        // skipping this call would leave them pending.
        executeBindingsOn(layoutMore);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
