/*
 * Concrete binding for the forum select list layout: it copies the layout's tagged views into the
 * parent's typed fields and keeps a dirty flag, but it binds no data. The public constructor has
 * the library walk the view tree into a five-slot array, and the private constructor casts each
 * slot into place. It then calls invalidateAll, which sets one dirty bit and schedules a rebind.
 * executeBindings only clears that bit, and setVariable and onFieldChange always return false.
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
public class ActivityForumSelectListBindingImpl extends ActivityForumSelectListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so these
     * four ids need an array of 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout_container, 1);
        sViewsWithIds.put(R.id.indexer_recycler_view, 2);
        sViewsWithIds.put(R.id.letters_view, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityForumSelectListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root in slot 0 plus the four ids mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityForumSelectListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[2]
            , (com.hihonor.gamecenter.base_ui.view.LettersView) bindings[3]
            , (com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout) bindings[4]
            );
        // Slot 0 is the root FrameLayout; its tag is cleared after mapping has read it, and this
        // binding is recorded on root so a later bind on the same view finds it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses; it replaces the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, because nothing else clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view reads any data, so binding only marks the state clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, but field initializers run before the constructor body, so
     * invalidateAll narrows it to 0x1 before the binding is used.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
