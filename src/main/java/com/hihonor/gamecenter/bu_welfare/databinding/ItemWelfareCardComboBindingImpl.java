/*
 * Concrete binding for the welfare combo card. mapBindings fills an array of eight views: slot 0
 * is the root and seven ids map to slots 1 through 7. The private constructor casts each slot and
 * passes them in the parent's parameter order, which differs from the slot order. No variables or
 * observed fields exist, so the dirty flag is set at construction and cleared on rebind without
 * touching the views.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;

public class ItemWelfareCardComboBindingImpl extends ItemWelfareCardComboBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order differs from constructor order. For example, combo_duration is slot 3 but the
        // first argument, and outContent, the fourth-from-last argument, is the root in slot 0.
        sViewsWithIds.put(R.id.inner_content, 1);
        sViewsWithIds.put(R.id.preferential_label, 2);
        sViewsWithIds.put(R.id.combo_duration, 3);
        sViewsWithIds.put(R.id.upgrade_content, 4);
        sViewsWithIds.put(R.id.currency_symbol, 5);
        sViewsWithIds.put(R.id.combo_preferential_price, 6);
        sViewsWithIds.put(R.id.combo_normal_price, 7);
    }

    public ItemWelfareCardComboBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the root plus seven mapped ids. Adding an id means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemWelfareCardComboBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // outContent is the root from slot 0, so its binding-lookup tag is cleared before
        // setRootTag stores this binding.
        this.outContent.setTag(null);
        setRootTag(root);
        // Queues the first rebind by setting bit 0 of the dirty flags.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts fully set, so hasPendingBindings is true until invalidateAll narrows the flags to bit
     * 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
