/*
 * Concrete binding for a layout with no variables or expressions, so its binding cycle only
 * manages a dirty flag. The public constructor collects the layout's views into a four-slot array
 * through mapBindings. It casts slots 3, 1, 0 and 2 into the parent's button, icon, root layout
 * and name fields, then invalidates. invalidateAll sets a flag and requests a rebind, and
 * executeBindings later clears it.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;

public class ItemChildMallBenefitsBindingImpl extends ItemChildMallBenefitsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: icon 1, name 2, buy button 3. Slot 0 is the
     * root, matching the casts in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_commodity_icon, 1);
        sViewsWithIds.put(R.id.tv_commodity_name, 2);
        sViewsWithIds.put(R.id.btn_mall_buy, 3);
    }

    public ItemChildMallBenefitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 passed to mapBindings covers the root slot plus the three ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChildMallBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[3]
            , (com.hihonor.gamecenter.base_ui.view.ClickImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
            );
        // Clears any tag on the root layout before setRootTag records this binding on the root
        // view.
        this.mallProviderContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags starts at all ones and is set to 1 here. The lock guards it because
        // hasPendingBindings and executeBindings read and write the same field.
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
     * The layout declares no variables, so no id is matched and the method returns true for any
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are tracked, which is consistent with the local field count of 0 passed
     * to super.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to apply, so clearing the flag is all this does; hasPendingBindings
     * then returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
