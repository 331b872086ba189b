/*
 * Concrete binding for the strategy topic card. It coordinates one nested binding (clTitle) and
 * has no expressions of its own. mapBindings fills a 6-slot array: slot 0 is the root, slot 2 is
 * the included title layout, and slots 3 to 5 are id-mapped views. The title binding is registered
 * as a contained binding and as local field 0. Invalidation, pending checks, lifecycle owner and
 * rebind passes are passed down to it, and its BR._all changes set bit 0x1L here. The 0x2L bit
 * marks a full invalidation of this binding.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.gamecenter.bu_base.BR;
import com.hihonor.gamecenter.bu_base.R;

/**
 * 社区的攻略专题卡片布局文件
 */
public class CommunityItemStrategyTopicCardBindingImpl extends CommunityItemStrategyTopicCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Records that the root (slot 0) includes community_title_provider, and that its binding
        // goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"community_title_provider"},
            new int[] {2},
            new int[] {com.hihonor.gamecenter.bu_base.R.layout.community_title_provider});
        // Id-mapped views take slots 3 to 5. Slot 1 is not registered in either table here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_background_view, 3);
        sViewsWithIds.put(R.id.label_type_list, 4);
        sViewsWithIds.put(R.id.recycler_view_child, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final ItemProviderCommunityClickBinding mboundView01;

    public CommunityItemStrategyTopicCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, slot 1, the included title, and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommunityItemStrategyTopicCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for clTitle, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (com.hihonor.gamecenter.bu_base.databinding.CommunityTitleProviderBinding) bindings[2]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[4]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[5]
            );
        // Makes this binding the container of clTitle, so clTitle's rebind requests go through
        // this binding.
        setContainedBinding(this.clTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is filled only if mapBindings found a view for it. When it is null, mboundView01
        // stays null instead of bind being called.
        Object temp = bindings[1];
        this.mboundView01 = (temp != null) ? ItemProviderCommunityClickBinding.bind((android.view.View)temp) : null;
        // Stores this binding on the root view so the binding can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidation bit, then invalidates clTitle too, so both layers
                // rebind in the next pass.
                mDirtyFlags = 0x2L;
        }
        clTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding is dirty or the nested title still has work. For example, flags
        // 0 but a dirty clTitle still returns true.
        if (clTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to clTitle so anything observed there follows this card's
        // lifecycle.
        clTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is clTitle. Any other id is not tracked and returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeClTitle((com.hihonor.gamecenter.bu_base.databinding.CommunityTitleProviderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClTitle(com.hihonor.gamecenter.bu_base.databinding.CommunityTitleProviderBinding ClTitle, int fieldId) {
        // Only a BR._all notice (everything changed) marks bit 0x1L and asks for a rebind. Any
        // narrower field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags first, then runs clTitle's pending bindings in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(clTitle);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll resets it to 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
