/*
 * A concrete binding for item_card_info_child. It maps the layout's nine id-bearing views into
 * slots 1 to 9, with the root in slot 0, then casts each slot into the parent constructor's
 * matching parameter. The layout has no variables or observed fields, so rebinding only sets a
 * dirty flag and clears it again. invalidateAll at construction makes the first pass pending.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;

public class ItemCardInfoChildBindingImpl extends ItemCardInfoChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered in registration order, from cl_card_info at 1 to iv_card_mark at 9;
        // mapBindings uses them as array indices.
        sViewsWithIds.put(R.id.cl_card_info, 1);
        sViewsWithIds.put(R.id.tv_card_name, 2);
        sViewsWithIds.put(R.id.tv_card_mark, 3);
        sViewsWithIds.put(R.id.tv_card_status, 4);
        sViewsWithIds.put(R.id.iv_card_status_tips, 5);
        sViewsWithIds.put(R.id.ll_card_info_tips, 6);
        sViewsWithIds.put(R.id.tv_card_info_tips, 7);
        sViewsWithIds.put(R.id.iv_card_info_tips, 8);
        sViewsWithIds.put(R.id.iv_card_mark, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemCardInfoChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers the root slot plus the nine registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCardInfoChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // ivCardInfoTips is the second parameter but reads slot 8, where iv_card_info_tips was
        // registered, and ivCardMark reads slot 9.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (HwImageView) bindings[8]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[9]
            , (HwImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Sets the flag and requests a rebind, so the first executeBindings pass is scheduled.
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
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag, since no expressions are bound to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
