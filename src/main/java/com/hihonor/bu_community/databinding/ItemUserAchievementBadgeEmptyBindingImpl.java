/*
 * Concrete binding for the empty badge item: it resolves its views from the inflated tree once and
 * then tracks a single dirty flag, because it declares no variables or observable fields.
 * Construction maps the views into an array, clears the container's tag, registers itself on the
 * root and invalidates. The rebind that follows only resets the flag, since executeBindings writes
 * nothing to the views.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public class ItemUserAchievementBadgeEmptyBindingImpl extends ItemUserAchievementBadgeEmptyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding reports pending work from creation; invalidateAll
     * narrows it to 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_badge_name, 1);
    }

    public ItemUserAchievementBadgeEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                    @NonNull View root) {
        // 2 is the bindings array size: root in slot 0 plus tv_badge_name in slot 1; it must
        // exceed the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemUserAchievementBadgeEmptyBindingImpl(DataBindingComponent bindingComponent, View root,
                                                     Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0],
                (HwTextView) bindings[1]);
        // Clears the tag the container carries in the layout once mapping no longer needs it,
        // which frees the tag for other uses.
        this.llContainer.setTag(null);
        // setRootTag lets DataBindingUtil find this binding from the root view; invalidateAll then
        // schedules the first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the variable and reports true for every variableId.
        return true;
    }
}
