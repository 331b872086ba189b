/*
 * Concrete binding for the handwritten name layout. It maps five ids to slots 1 to 5 of the array
 * mapBindings fills. The root ConstraintLayout is kept in a private field because the parent has
 * no field for it, and the other views go to the parent. With no variables to evaluate, rebinding
 * only sets and clears one dirty flag under the instance lock.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;

public class ActivityRefundWriteNameBindingImpl extends ActivityRefundWriteNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guide_line, 1);
        sViewsWithIds.put(R.id.write_name_view, 2);
        sViewsWithIds.put(R.id.ll_button, 3);
        sViewsWithIds.put(R.id.clear_name_tv, 4);
        sViewsWithIds.put(R.id.save_name_tv, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ActivityRefundWriteNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRefundWriteNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so the slots appear as 4, 1, 3, 5, 2
        // rather than in sequence.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[5]
            , (com.hihonor.gamecenter.base_ui.view.HandwrittenNameView) bindings[2]
            );
        // Slot 0 is always the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has used it, before setRootTag stores this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so several
        // invalidations fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flag to 0.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to run, the pass only clears the flag, under the same lock that
        // invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
