/*
 * Implements the post title binding. A static table assigns each named child id a slot,
 * mapBindings fills a thirteen-slot array by walking the root, and the constructor passes those
 * slots to the parent's fields. The dirty flag only tracks whether a rebind is pending;
 * executeBindings clears it without writing to any view.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemPostDetailTitleBindingImpl extends ItemPostDetailTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.post_title_text, 1);
        sViewsWithIds.put(R.id.post_info_layout, 2);
        sViewsWithIds.put(R.id.tv_post_time, 3);
        sViewsWithIds.put(R.id.tv_publish_ip, 4);
        sViewsWithIds.put(R.id.tv_from_circle, 5);
        sViewsWithIds.put(R.id.tv_forum_name, 6);
        sViewsWithIds.put(R.id.tv_focus_circle, 7);
        sViewsWithIds.put(R.id.tv_focused_circle, 8);
        sViewsWithIds.put(R.id.placeholder_1, 9);
        sViewsWithIds.put(R.id.placeholder_2, 10);
        sViewsWithIds.put(R.id.placeholder_3, 11);
        sViewsWithIds.put(R.id.placeholder_group, 12);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * -1 marks all bits dirty until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemPostDetailTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: placeholder1 comes
        // from slot 9 and postTitleText from slot 1, so any edit to the table means editing these
        // casts to match.
        super(bindingComponent, root, 0
            , (View) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            , (Group) bindings[12]
            , (LinearLayout) bindings[2]
            , (HwTextView) bindings[1]
            , (HwTextView) bindings[7]
            , (HwTextView) bindings[8]
            , (HwTextView) bindings[6]
            , (HwTextView) bindings[5]
            , (HwTextView) bindings[3]
            , (HwTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tag that marked the root for mapBindings; setRootTag then ties the
        // root to this binding instance.
        this.mboundView0.setTag(null);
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
}
