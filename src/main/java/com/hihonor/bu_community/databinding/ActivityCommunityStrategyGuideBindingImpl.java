/*
 * Implements the strategy guide binding, which has no variables; the real work belongs to the
 * included guide dialog binding. The include sits in slot 4 and is observed as local field 0,
 * while this binding keeps only its own dirty bits. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass the call on to the dialog binding after handling
 * this one.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.BR;
import com.hihonor.bu_community.R;

/**
 * No binding expressions: the views are found by id.
 */
public class ActivityCommunityStrategyGuideBindingImpl extends ActivityCommunityStrategyGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 is the bindings array size. setIncludes places the guide_dialog_layout include, found
        // under the root view at index 0, into slot 4, after the three views mapped by id in slots
        // 1 to 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"guide_dialog_layout"}, new int[] {4}, new int[] {R.layout.guide_dialog_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_view, 1);
        sViewsWithIds.put(R.id.strategy_guide_ass_view, 2);
        sViewsWithIds.put(R.id.strategy_guide_head_shadow_top, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCommunityStrategyGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityStrategyGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included dialog binding, and
        // onFieldChange handles that field.
        super(bindingComponent, root, 1
            , (com.hihonor.bu_community.databinding.GuideDialogLayoutBinding) bindings[4]
            , (android.view.View) bindings[1]
            , (com.hihonor.gamecenter.bu_base.community.view.CommunityAssView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets two bits: 0x1, which onFieldChange also sets for field 0, and 0x2, which
                // only this method sets.
                mDirtyFlags = 0x3L;
        }
        // The dialog binding is invalidated as well, so it is rebound together with this one.
        guideDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included dialog counts as pending here even when this binding's
        // own flags are clear.
        if (guideDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        guideDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object change (BR._all) on field 0 marks this binding dirty; a
                // change to any single property of the dialog returns false.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the dialog binding's pending work as part of this binding's pass.
        executeBindingsOn(guideDialog);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
