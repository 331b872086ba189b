/*
 * Concrete binding for the discount dialog layout that resolves every view once, in the
 * constructor, and has no variables or expressions to evaluate. A static table maps view ids to
 * slots of the array that mapBindings fills, and the private constructor casts each slot to the
 * field the base class expects. mDirtyFlags is the only mutable state: invalidateAll sets it and
 * requests a rebind, and executeBindings only clears it.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class FragmentWelfareDiscountDialogBindingImpl extends FragmentWelfareDiscountDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slot numbers are indexes into the array from mapBindings. Slot 0 is the root and the ids
     * take slots 1 to 11, which is why 12 is passed as the view count; adding a view needs a new
     * id entry, a larger count and a matching cast below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Nonzero while a rebind is pending.
     */
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.discount_dialog_background_shadow, 2);
        sViewsWithIds.put(R.id.welfare_discount_read_package_container, 3);
        sViewsWithIds.put(R.id.discount_dialog_head_title, 4);
        sViewsWithIds.put(R.id.discount_dialog_head_price_unit, 5);
        sViewsWithIds.put(R.id.discount_dialog_head_price, 6);
        sViewsWithIds.put(R.id.discount_dialog_title, 7);
        sViewsWithIds.put(R.id.discount_dialog_subTitle, 8);
        sViewsWithIds.put(R.id.discount_dialog_product_name, 9);
        sViewsWithIds.put(R.id.btn_use_right_now, 10);
        sViewsWithIds.put(R.id.close_view, 11);
    }

    public FragmentWelfareDiscountDialogBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Reports every variable id as handled without storing anything, since executeBindings has
     * nothing to apply.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * The flag is set before requestRebind, so hasPendingBindings reports true until
     * executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    private FragmentWelfareDiscountDialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order differs from parameter order: for example, slot 10 becomes btnUseRightNow and
        // slot 1 becomes mainContent, so a wrong index casts the wrong view or throws
        // ClassCastException.
        super(dataBindingComponent, view, 0, (HwButton) objArr[10], (HwImageView) objArr[11], (View) objArr[2], (HwTextView) objArr[6], (HwTextView) objArr[5], (HwTextView) objArr[4], (HwTextView) objArr[9], (HwTextView) objArr[8], (HwTextView) objArr[7], (ConstraintLayout) objArr[1], (ConstraintLayout) objArr[3]);
        // Starts with every bit set; invalidateAll then lowers the flag to 1 and requests the
        // first rebind.
        this.mDirtyFlags = -1;
        NestedScrollView nestedScrollView = (NestedScrollView) objArr[0];
        this.mboundView0 = nestedScrollView;
        // Clears the layout tag that mapping read from the root view, and setRootTag then records
        // this binding on view.
        nestedScrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
