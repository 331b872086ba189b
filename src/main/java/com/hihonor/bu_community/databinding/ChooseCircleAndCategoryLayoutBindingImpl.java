/*
 * Concrete binding for the circle and category chooser layout, which declares no variables or
 * expressions, so binding only clears a dirty flag. The static id table maps nine view ids to
 * slots 1 to 9 of the bindings array. mapBindings fills a 10-slot array whose slot 0 is the root
 * ConstraintLayout, and the private constructor hands the slots to the parent in its parameter
 * order. mDirtyFlags is guarded by this object's monitor and is the only state hasPendingBindings
 * reads.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.hihonor.bu_community.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public class ChooseCircleAndCategoryLayoutBindingImpl extends ChooseCircleAndCategoryLayoutBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is an index into the bindings array. For example, R.id.divider maps to 6, and
        // bindings[6] is passed as the divider argument below. Any number changed here must change
        // in the matching cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_choose_circle_layout, 1);
        sViewsWithIds.put(R.id.tv_choose_circle_hint, 2);
        sViewsWithIds.put(R.id.layout_circle, 3);
        sViewsWithIds.put(R.id.iv_circle_cover, 4);
        sViewsWithIds.put(R.id.tv_circle_name, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.tv_choose_section, 7);
        sViewsWithIds.put(R.id.recycler_circle_tag, 8);
        sViewsWithIds.put(R.id.group_choose_section, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ChooseCircleAndCategoryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is the root at index 0 plus the nine ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChooseCircleAndCategoryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which is why onFieldChange just returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView) bindings[8]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[2]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping; setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding sets; any nonzero value means a rebind is
                // pending.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing anything, since the layout declares
        // no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing bindings is just clearing the flags under
            // the lock.
            mDirtyFlags = 0;
        }
    }
    // all bits set: a full rebind is pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
