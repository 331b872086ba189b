/*
 * Concrete binding for activity_welfare_enjoy_card_activated. One pass of mapBindings fills eight
 * slots; slots 1 to 7 are cast and handed to the parent's public fields, and the FrameLayout root
 * stays in slot 0. There are no expressions or observed fields, so the rebind cycle only sets and
 * clears mDirtyFlags.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;

/**
 * Has no variables and no expressions. It only resolves the views by id and the root by tag.
 */
public class ActivityWelfareEnjoyCardActivatedBindingImpl extends ActivityWelfareEnjoyCardActivatedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activated_image, 1);
        sViewsWithIds.put(R.id.activated_view, 2);
        sViewsWithIds.put(R.id.check_box, 3);
        sViewsWithIds.put(R.id.create_order_btn, 4);
        sViewsWithIds.put(R.id.layout_content, 5);
        sViewsWithIds.put(R.id.main_content, 6);
        // The numbers 1 to 7 are slot indices and match the cast order in the private constructor.
        sViewsWithIds.put(R.id.monthly_privacy, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityWelfareEnjoyCardActivatedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root slot plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWelfareEnjoyCardActivatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // super receives 0 local fields and then the seven views in slot order. If a view's type
        // in the layout differs from its cast, for example if activated_view is not a
        // WelfareEnjoyCardActivatedView, a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[1]
            , (com.hihonor.gamecenter.bu_welfare.card.view.WelfareEnjoyCardActivatedView) bindings[2]
            , (com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox) bindings[3]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is set.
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
        // Accepts any id without storing anything, because this layout declares no variables.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
