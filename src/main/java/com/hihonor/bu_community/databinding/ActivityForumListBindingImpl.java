/*
 * Implements the forum list binding: three views are found by id under a FrameLayout root, and the
 * activity variable arrives through setVariable or setActivity. Setting the variable marks the
 * binding dirty, notifies BR.activity and schedules a rebind. executeBindings only clears the
 * flags, however, so the value is never pushed into any view.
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

/**
 * No binding expressions: the views are found by id and the variables are only kept.
 */
public class ActivityForumListBindingImpl extends ActivityForumListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indexer_recycler_view, 1);
        sViewsWithIds.put(R.id.letters_view, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityForumListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root FrameLayout takes slot 0 and the three views mapped by id
        // take slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityForumListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[1]
            , (com.hihonor.gamecenter.base_ui.view.LettersView) bindings[2]
            , (com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the activity bit that setActivity sets, and 0x2 is set only here.
                mDirtyFlags = 0x3L;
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
        // Any other id returns false. An object of the wrong type for BR.activity throws
        // ClassCastException from the cast rather than returning false.
        if (BR.activity == variableId) {
            setActivity((com.hihonor.bu_community.forum.activity.ForumListActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable com.hihonor.bu_community.forum.activity.ForumListActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the change under BR.activity before the rebind
        // is requested.
        notifyPropertyChanged(BR.activity);
        // requestRebind schedules executeBindings rather than running it right away.
        super.requestRebind();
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
