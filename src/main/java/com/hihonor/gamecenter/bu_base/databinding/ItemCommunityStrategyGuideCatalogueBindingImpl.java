/*
 * Binds a row layout whose ConstraintLayout root holds an HwRecyclerView and an optional view
 * wrapped in ItemProviderCommunityClickBinding, and it has no bound variables. The public
 * constructor has mapBindings collect three view slots. The private constructor hands slot 2 to
 * the superclass and wraps slot 1, then invalidateAll marks the binding dirty and requests a
 * rebind. mDirtyFlags is the shared state: invalidateAll sets it, hasPendingBindings reports it,
 * and executeBindings clears it without updating any view.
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
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public class ItemCommunityStrategyGuideCatalogueBindingImpl extends ItemCommunityStrategyGuideCatalogueBinding {

    @SuppressWarnings("unused")
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is where mapBindings puts the recycler view, matching the bindings[2] cast in the
        // private constructor.
        sViewsWithIds.put(R.id.recycler_view_child, 2);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1; it is read and written only under the lock on this.
     */
    private long mDirtyFlags = -1L;
    @SuppressWarnings("unused")
    @Nullable
    private final ItemProviderCommunityClickBinding itemProviderCommunityClickBinding;
    @SuppressWarnings("unused")
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemCommunityStrategyGuideCatalogueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemCommunityStrategyGuideCatalogueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HwRecyclerView) bindings[2]
            );
        // Slot 1 may be empty after mapping, and then the nested binding stays null.
        this.itemProviderCommunityClickBinding = bindings[1] != null ? ItemProviderCommunityClickBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);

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
            // Stores nothing and reports success for any id and value.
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
}
