/*
 * Concrete binding for the strategy-guide head layout. It has no layout variables and no
 * expressions, so a rebind does nothing except clear its dirty flag. The public constructor lets
 * mapBindings walk the root view once and fill a 10-slot array. Slot 0 is the root
 * ConstraintLayout and slots 1 to 9 come from the id table, and the private constructor passes
 * them to the superclass fields. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports true only in between.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;

public class CommunityItemProviderStrategyGuideHeadBindingImpl extends CommunityItemProviderStrategyGuideHeadBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, which is why the array has 10 entries. For example, the view with id
        // strategy_guide_head_title_text lands in bindings[4], which becomes
        // strategyGuideHeadTitleText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.strategy_guide_head_top_image, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.strategy_guide_head_shadow_bottom, 3);
        sViewsWithIds.put(R.id.strategy_guide_head_title_text, 4);
        sViewsWithIds.put(R.id.strategy_guide_head_sub_title_text, 5);
        sViewsWithIds.put(R.id.strategy_guide_head_search_view, 6);
        sViewsWithIds.put(R.id.strategy_guide_head_search_image, 7);
        sViewsWithIds.put(R.id.strategy_guide_head_search_text, 8);
        sViewsWithIds.put(R.id.strategy_guide_head_icon_image, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommunityItemProviderStrategyGuideHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots are the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CommunityItemProviderStrategyGuideHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing here is observed. The casts follow the superclass
        // parameter order, not slot order: bindings[9] (icon image) is passed second, and
        // bindings[1] (top image) is passed last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[9]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[7]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view, so
        // later lookups of the binding from that view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at construction, so the first scheduled pass runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit in use, so plain assignment is enough.
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind instead of running it now; executeBindings clears the flag later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one used wherever mDirtyFlags is written, so the check sees a
        // consistent value.
        synchronized(this) {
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
        // There are no observable fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass only resets the dirty state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1L right after
     * this initializer runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
