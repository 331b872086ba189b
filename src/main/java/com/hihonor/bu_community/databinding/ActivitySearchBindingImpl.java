/*
 * Concrete binding for the search activity layout: it takes a FlexboxLayout, a LinearLayout, a
 * RelativeLayout, an HwSearchView and an HwViewPagerFixed out of the inflated tree and passes them
 * to the parent's typed fields. Construction maps the views into a six-slot array, casts each slot
 * into place and calls invalidateAll, which sets a single dirty bit and schedules a rebind. No
 * data flows into the views, so executeBindings only clears the bit again and the variable and
 * field hooks refuse everything.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;

/**
 * No binding expressions: the views are found by id.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots 1 to 5 of the bindings array; slot 0 is the root, so
     * the array needs 6 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_hot_words, 1);
        sViewsWithIds.put(R.id.ll_hot_words, 2);
        sViewsWithIds.put(R.id.ll_new_search, 3);
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.view_pager_search, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one root slot plus the five ids above; a slot whose id is missing from the inflated
        // tree would stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.hihonor.uikit.phone.hwsearchview.widget.HwSearchView) bindings[4]
            , (com.hihonor.gamecenter.base_ui.layout.viewpager.HwViewPagerFixed) bindings[5]
            );
        // The root is a LinearLayout in slot 0; its tag is cleared and this binding is stored on
        // root so bind on the same view can return it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this layout needs, overwriting the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        // Queues a call to executeBindings instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so no change
        // is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start is overwritten by the constructor's invalidateAll, because field
     * initializers run before the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
