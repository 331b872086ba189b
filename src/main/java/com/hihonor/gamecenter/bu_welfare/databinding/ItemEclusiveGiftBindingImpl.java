/*
 * Binds an item layout whose title area includes a separate common-title layout, exposed as
 * layoutMore, and keeps that inner binding's rebinding in step with this one. The static tables
 * tell mapBindings which of the ten view slots come from an include and which are found by ID, and
 * the private constructor hands those slots to the superclass fields. One long, mDirtyFlags,
 * records pending work: bit 0 is set when layoutMore reports a change and bit 1 by invalidateAll.
 * executeBindings clears both bits and then runs layoutMore's pending bindings, since this binding
 * declares no variables of its own.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.gamecenter.base_ui.layout.PullToLeftViewGroupLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.databinding.HorizontalLoadMoreBinding;
import com.hihonor.gamecenter.bu_base.databinding.ItemProviderCommonTitleBinding;
import com.hihonor.gamecenter.bu_welfare.BR;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public class ItemEclusiveGiftBindingImpl extends ItemEclusiveGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    @Nullable
    private final HorizontalLoadMoreBinding mboundView2;

    private long mDirtyFlags;

    static {
        // Ten slots cover the root at index 0 plus every view or include this binding tracks, and
        // the constructor passes the same count to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includedLayouts;
        // The view in slot 1 (clTitle) contains the item_provider_common_title include, whose
        // binding goes into slot 4 and is later cast to ItemProviderCommonTitleBinding as
        // layoutMore.
        includedLayouts.setIncludes(1, new String[]{"item_provider_common_title"}, new int[]{4}, new int[]{R.layout.item_provider_common_title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views found only by ID take slots 5 through 9, and the private constructor reads them
        // back in that order for the superclass.
        sparseIntArray.put(com.hihonor.gamecenter.bu_welfare.R.id.rl_content, 5);
        sparseIntArray.put(com.hihonor.gamecenter.bu_welfare.R.id.recycler_view_child, 6);
        sparseIntArray.put(com.hihonor.gamecenter.bu_welfare.R.id.view_point_child_item, 7);
        sparseIntArray.put(com.hihonor.gamecenter.bu_welfare.R.id.view_point_child_more, 8);
        sparseIntArray.put(com.hihonor.gamecenter.bu_welfare.R.id.gap, 9);
    }

    public ItemEclusiveGiftBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    // Marks the included title layout as dirty when any of its properties change.
    private boolean onChangeLayoutMore(ItemProviderCommonTitleBinding itemProviderCommonTitleBinding, int fieldId) {
        // Only a whole-object change (BR._all) of the included binding is tracked; any other field
        // id returns false, so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0 is the title-changed flag, so with invalidateAll's bit 1 still set the
                // flags become 3.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the work runs, so a change that arrives
            // afterwards marks the binding dirty again instead of being wiped.
            this.mDirtyFlags = 0L;
        }
        // No view here is bound directly, so the only work is to run the included title binding's
        // pending bindings.
        ViewDataBinding.executeBindingsOn(this.layoutMore);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own dirty bits answer first; otherwise pending work in layoutMore
            // also counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.layoutMore.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 stands for everything and replaces the flags rather than ORing into them, so
            // an earlier bit 0 is dropped while the whole binding rebinds.
            this.mDirtyFlags = 2L;
        }
        // The included binding is invalidated too, so its views refresh in the same pass.
        this.layoutMore.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the only observed field, because the superclass was given
        // localFieldCount 1, and it is layoutMore.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLayoutMore((ItemProviderCommonTitleBinding) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included title binding observes with the same lifecycle
        // owner.
        this.layoutMore.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }

    private ItemEclusiveGiftBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each index must match the static tables: slot 4 is the include, and slot 9 is the gap
        // view passed second.
        super(dataBindingComponent, view, 1, (ConstraintLayout) bindings[1], (View) bindings[9], (ItemProviderCommonTitleBinding) bindings[4], (PullToLeftViewGroupLayout) bindings[2], (HwRecyclerView) bindings[6], (RelativeLayout) bindings[5], (View) bindings[7], (View) bindings[8]);
        // All bits stay set until invalidateAll below narrows the flags to 2.
        this.mDirtyFlags = -1L;
        this.clTitle.setTag(null);
        // layoutMore is registered as a contained binding of this one rather than left standalone.
        setContainedBinding(this.layoutMore);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object obj = bindings[3];
        // Slot 3 may be null, and in that case no load-more binding is created and the field stays
        // null.
        this.mboundView2 = obj != null ? HorizontalLoadMoreBinding.bind((View) obj) : null;
        this.pullMore.setTag(null);
        // The binding is stored on the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }
}
