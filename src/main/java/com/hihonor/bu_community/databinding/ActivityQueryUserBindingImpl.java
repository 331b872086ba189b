/*
 * Concrete binding for activity_query_user. It maps the root and its two views in one tree walk,
 * keeps the root privately, and holds pending work in a dirty-flag word. Setting the activity only
 * stores it, and executeBindings updates no view.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.BR;
import com.hihonor.bu_community.R;

public class ActivityQueryUserBindingImpl extends ActivityQueryUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the search view and the list take 1 and 2, and the array needs 3
        // entries.
        sViewsWithIds.put(R.id.search_head_view, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    /**
     * The root LinearLayout is not a public field of the parent class. It is kept so its tag can
     * be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQueryUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityQueryUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[2]
            , (com.hihonor.uikit.phone.hwsearchview.widget.HwSearchView) bindings[1]
            );
        // Slot 0 holds the root, which mapBindings filled from the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag inflation left on the root before setRootTag records this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Follows the field initializer, so the all-ones start value becomes 0x2 and a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        if (BR.activity == variableId) {
            // Another type passed under BR.activity throws ClassCastException. Any other id makes
            // the method return false.
            setActivity((com.hihonor.bu_community.forum.activity.QueryUserListsActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.hihonor.bu_community.forum.activity.QueryUserListsActivity Activity) {
        // Stores only, with no dirty bit and no rebind, as no binding reads the activity.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind. No view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
