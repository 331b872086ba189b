/*
 * Concrete binding for item_exclusive_activity: one walk of the tree fills ten slots, the private
 * constructor hands those slots to the parent by index, and mDirtyFlags tracks whether a rebind is
 * pending. No variables or observed fields are held, so a rebind pass only clears the flags.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;

public class ItemExclusiveActivityBindingImpl extends ItemExclusiveActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Every bit is set at first, so hasPendingBindings returns true until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // The root takes slot 0 from mapBindings. The ids below fill slots 1 to 9; for example,
        // line_view goes to bindings[9].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_item_top, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.iv_activity_icon, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.tv_exclusive_activity_name, 5);
        sViewsWithIds.put(R.id.tv_exclusive_activity_tips, 6);
        sViewsWithIds.put(R.id.tv_exclusive_activity_time, 7);
        sViewsWithIds.put(R.id.v_item_bottom, 8);
        sViewsWithIds.put(R.id.line_view, 9);
    }

    public ItemExclusiveActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the highest slot (9) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the slot table, not the parameter order: lineView is the third argument but
     * reads bindings[9]. Change the table and these indexes together.
     */
    private ItemExclusiveActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.hwcardview.widget.HwCardView) bindings[2]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[5]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag that mapBindings read on the root. setRootTag then ties this binding to
        // root, and invalidateAll schedules the first pass.
        this.voucherLayout.setTag(null);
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

    /**
     * Holds no variables: nothing is stored, and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0, so hasPendingBindings returns false afterwards. No view is
     * written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
