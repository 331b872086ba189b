/*
 * Concrete binding for activity_event_node; it maps the layout's views once and keeps the included
 * retry binding in step with itself. mapBindings fills 11 slots: 0 is the root ConstraintLayout, 1
 * the RelativeLayout holding the include, 2 the child binding and 3 to 10 the views listed in
 * sViewsWithIds. invalidateAll sets flag value 2, and a whole-object change from the child ORs in
 * value 1. executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each pass the
 * call on to nodeRetry.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.databinding.PageRetryEmptyViewBinding;
import com.hihonor.gamecenter.bu_gamedetailpage.BR;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwbottomsheet.widget.HwBottomSheet;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ActivityEventNodeBindingImpl extends ActivityEventNodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityEventNodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityEventNodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, id 0, which onFieldChange maps to nodeRetry.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[1], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[5], (HwImageView) bindings[9], (FrameLayout) bindings[4], (HwRecyclerView) bindings[10], (PageRetryEmptyViewBinding) bindings[2], (HwBottomSheet) bindings[3], (ConstraintLayout) bindings[7], (HwTextView) bindings[8]);
        this.mDirtyFlags = -1L;
        // Clears the tag that mapping read on slot 1; the root's tag is cleared the same way
        // below.
        this.contentView.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = rootLayout;
        rootLayout.setTag(null);
        // Makes this binding the child's container, so a rebind the child requests is scheduled
        // through this binding.
        setContainedBinding(this.nodeRetry);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeNodeRetry(PageRetryEmptyViewBinding nodeRetry, int fieldId) {
        // Only a whole-object change (BR._all) marks the child dirty by ORing in bit 1;
        // single-property changes are ignored and return false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The flags are cleared before the child runs, so a change marked while the child rebinds
        // leaves this binding dirty again.
        ViewDataBinding.executeBindingsOn(this.nodeRetry);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding's own flags are nonzero; otherwise it uses the child's
        // pending state.
        return this.nodeRetry.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, dropping bit 1; invalidating the child as well lets the
            // full rebind cover both.
            this.mDirtyFlags = 2L;
        }
        this.nodeRetry.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeNodeRetry((PageRetryEmptyViewBinding) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child follows the same lifecycle owner as this binding.
        this.nodeRetry.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as accepted.
        return true;
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(11);
        sIncludes = includedLayouts;
        // Slot 1 contains one include, page_retry_empty_view, bound into slot 2 using bu_base's
        // layout id.
        includedLayouts.setIncludes(1, new String[]{"page_retry_empty_view"}, new int[]{2}, new int[]{R.layout.page_retry_empty_view});
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        // View ids come from this module's R, while the include's layout comes from bu_base's R,
        // imported here as R.
        sparseArray.put(com.hihonor.gamecenter.bu_gamedetailpage.R.id.sliding_layout, 3);
        sparseArray.put(com.hihonor.gamecenter.bu_gamedetailpage.R.id.main_content, 4);
        sparseArray.put(com.hihonor.gamecenter.bu_gamedetailpage.R.id.drag_view, 5);
        sparseArray.put(com.hihonor.gamecenter.bu_gamedetailpage.R.id.drag_content, 6);
        sparseArray.put(com.hihonor.gamecenter.bu_gamedetailpage.R.id.title_view, 7);
        sparseArray.put(com.hihonor.gamecenter.bu_gamedetailpage.R.id.tv_node_title, 8);
        sparseArray.put(com.hihonor.gamecenter.bu_gamedetailpage.R.id.iv_node_icon, 9);
        sparseArray.put(com.hihonor.gamecenter.bu_gamedetailpage.R.id.node_recycler_view, 10);
    }
}
