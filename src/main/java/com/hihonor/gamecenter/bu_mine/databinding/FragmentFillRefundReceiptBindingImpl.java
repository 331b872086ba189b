/*
 * Builds the receipt-form binding by walking the inflated view tree once. Each view with a listed
 * id goes into a numbered slot, and the slots are cast to their widget types and passed to the
 * FragmentFillRefundReceiptBinding constructor. The layout binds no data variables, so the rebind
 * cycle started by invalidateAll only sets and clears one dirty flag and never touches a view.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.bu_mine.R;

public class FragmentFillRefundReceiptBindingImpl extends FragmentFillRefundReceiptBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so these 18 ids take slots 1 through 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_notice, 1);
        sViewsWithIds.put(R.id.tv_title_Receipt, 2);
        sViewsWithIds.put(R.id.ll_title_one, 3);
        sViewsWithIds.put(R.id.tv_title_one, 4);
        sViewsWithIds.put(R.id.refund_receipt_picture_tip_one, 5);
        sViewsWithIds.put(R.id.rv_add_one, 6);
        sViewsWithIds.put(R.id.tv_add_one_material_error, 7);
        sViewsWithIds.put(R.id.tv_title_two, 8);
        sViewsWithIds.put(R.id.refund_receipt_picture_tip_two, 9);
        sViewsWithIds.put(R.id.rv_add_two, 10);
        sViewsWithIds.put(R.id.tv_add_two_material_error, 11);
        sViewsWithIds.put(R.id.tv_title_three, 12);
        sViewsWithIds.put(R.id.refund_receipt_picture_tip_three, 13);
        sViewsWithIds.put(R.id.rv_add_three, 14);
        sViewsWithIds.put(R.id.tv_add_three_material_error, 15);
        sViewsWithIds.put(R.id.ll_button, 16);
        sViewsWithIds.put(R.id.btn_back, 17);
        sViewsWithIds.put(R.id.btn_submit, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentFillRefundReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is 18 id slots plus slot 0 for the root. Adding an id without raising this count
        // would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentFillRefundReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, not slot order. For
        // example, btnBack is slot 17, btnSubmit is slot 18 and llButton is slot 16. A wrong
        // pairing still compiles whenever the types agree, as they do for the three recycler
        // lists, so check both sides when editing.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[17]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[13]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[9]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[6]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[14]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[10]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[15]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[11]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[1]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[12]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[8]
            );
        // Slot 0 holds the root view that was passed in. It is kept here with its ConstraintLayout
        // type.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view through the library's binding tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every invalidation sets exactly flag 0, since there are no other flags to
                // combine.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the scheduled executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true. No variable field exists to hold the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is registered for observation, so no rebind is ever
        // requested from here.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views, so the pass only resets the flags, under the
            // same lock that invalidateAll uses to set them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
