/*
 * Concrete binding for activity_my_other_prizes_details that resolves every view in one pass.
 * mapBindings fills a sixteen-slot array: slot 0 holds the root scroll view and slots 1 to 15 hold
 * the ids listed in sViewsWithIds. The private constructor casts each slot and passes it to the
 * base constructor. The layout has no variables or observed fields, so the dirty-flag methods only
 * track whether an initial bind is pending, and no view content is ever set here.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;

public class ActivityMyOtherPrizesDetailsBindingImpl extends ActivityMyOtherPrizesDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indices the private constructor reads. For example,
        // address_number is slot 9 and becomes the addressNumber argument. The array length of 16
        // passed to mapBindings is these fifteen ids plus the root.
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.tv_prize_type, 2);
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.icon_img, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.clayout, 8);
        sViewsWithIds.put(R.id.address_number, 9);
        sViewsWithIds.put(R.id.tv_edit_number_btn, 10);
        sViewsWithIds.put(R.id.address_tip, 11);
        sViewsWithIds.put(R.id.tv_edit_btn, 12);
        sViewsWithIds.put(R.id.view_divide_line, 13);
        sViewsWithIds.put(R.id.tv_claim_instructions, 14);
        sViewsWithIds.put(R.id.tv_claim_instructions_data, 15);
    }

    public ActivityMyOtherPrizesDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are read out of order because the base constructor takes its views in alphabetical
     * field order. For example, bindings[9] comes first for addressNumber, while bindings[0], the
     * root, is eighth as scrollView.
     */
    private ActivityMyOtherPrizesDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hihonor.gamecenter.base_ui.view.TypefaceTextView) bindings[9]
            , (com.hihonor.gamecenter.base_ui.view.TypefaceTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.hihonor.gamecenter.base_ui.view.ClickImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.hihonor.uikit.hwscrollview.widget.HwScrollView) bindings[0]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[14]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[15]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[12]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[10]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
            , (android.view.View) bindings[13]
            );
        // The scroll view is the root here, so its layout tag is cleared before setRootTag stores
        // the binding on it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly one bit leaves a pending bind, which requestRebind schedules and
                // executeBindings clears.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
