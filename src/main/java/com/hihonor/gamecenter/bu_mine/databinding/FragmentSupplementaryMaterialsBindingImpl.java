/*
 * Concrete binding for fragment_supplementary_materials. A static table gives each of fifteen view
 * ids a slot from 1 to 15, mapBindings fills a sixteen-slot array from the inflated tree, and the
 * constructor casts every slot to its field type. Slot 0 is the root ConstraintLayout, kept
 * privately as mboundView0 and not exposed. With no variables and no observed fields, its rebind
 * cycle only sets and clears the dirty-flag word.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;

public class FragmentSupplementaryMaterialsBindingImpl extends FragmentSupplementaryMaterialsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns, and the private constructor reads
        // them in a different order. For example, btn_cancel maps to 14 and bindings[14] becomes
        // btnCancel, the first view argument. Changing a number here requires changing the
        // matching index below.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.ll_other_material, 2);
        sViewsWithIds.put(R.id.tv_supplementary_material_title, 3);
        sViewsWithIds.put(R.id.tv_supplementary_material_desc, 4);
        sViewsWithIds.put(R.id.rv_add_pic, 5);
        sViewsWithIds.put(R.id.tv_add_pic_material_error, 6);
        sViewsWithIds.put(R.id.ll_edit, 7);
        sViewsWithIds.put(R.id.tv_question_title, 8);
        sViewsWithIds.put(R.id.et_input_question, 9);
        sViewsWithIds.put(R.id.line_err_info, 10);
        sViewsWithIds.put(R.id.tv_err_notice, 11);
        sViewsWithIds.put(R.id.tv_limit, 12);
        sViewsWithIds.put(R.id.ll_button, 13);
        sViewsWithIds.put(R.id.btn_cancel, 14);
        sViewsWithIds.put(R.id.btn_submit, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSupplementaryMaterialsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 plus the fifteen ids above; the count must exceed the
        // highest slot, 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSupplementaryMaterialsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's alphabetical fields, so the indexes jump from
        // 14 to 15, 9, 10 and so on. A view whose class differs from its cast, for example the
        // wrong HwTextView variant, throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[14]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[15]
            , (com.hihonor.uikit.hwedittext.widget.HwEditText) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[5]
            , (com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView) bindings[1]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[6]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[11]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[12]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[8]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
            );
        // The root is cast to ConstraintLayout; a layout whose root is any other type fails at
        // this line.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the mapping tag from the root before setRootTag marks it as owned by this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first rebind pass; executeBindings then only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A non-zero value marks work as pending until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and the method reports true for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (local count 0), so no change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; after this reset hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
