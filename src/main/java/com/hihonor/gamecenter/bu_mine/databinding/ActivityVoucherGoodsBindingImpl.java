/*
 * Binds the voucher goods layout and manages the included item_voucher binding as a child:
 * invalidation, pending checks, bind passes and the lifecycle owner all propagate from this
 * binding to voucherLayout. The included binding is tracked as observable field 0, so a change it
 * reports sets flag 0x1, and a later rebind runs the child's pending bindings. Flag 0x2 marks a
 * full invalidation.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.databinding.ItemVoucherBinding;
import com.hihonor.gamecenter.bu_mine.BR;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ActivityVoucherGoodsBindingImpl extends ActivityVoucherGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits directly under slot 0, the root, and its binding is stored in slot 1
        // using the item_voucher layout from the base module.
        sIncludes.setIncludes(0, 
            new String[] {"item_voucher"},
            new int[] {1},
            new int[] {R.layout.item_voucher});
        sViewsWithIds = new SparseIntArray();
        // These ids belong to this module, hence the qualified names, since the imported resource
        // class is the base module's.
        sViewsWithIds.put(com.hihonor.gamecenter.bu_mine.R.id.title_tips, 2);
        sViewsWithIds.put(com.hihonor.gamecenter.bu_mine.R.id.recycler_view, 3);
    }

    public ActivityVoucherGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityVoucherGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, is observed; the slot index decides which view
        // goes to which parameter.
        super(bindingComponent, root, 1
            , (HwRecyclerView) bindings[3]
            , (HwTextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (ItemVoucherBinding) bindings[1]
            );
        this.topLayout.setTag(null);
        // Registers the child so that it rebinds as part of this binding rather than on its own.
        setContainedBinding(this.voucherLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full rebind also refreshes the included voucher
        // views.
        voucherLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding even when this binding's
        // own flags are clear.
        if (voucherLayout.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeVoucherLayout((ItemVoucherBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVoucherLayout(ItemVoucherBinding VoucherLayout, int fieldId) {
        // Only a whole-binding change marks the include dirty; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the child's bindings execute inside this same pass.
        executeBindingsOn(voucherLayout);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this binding.
        voucherLayout.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): VoucherLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
