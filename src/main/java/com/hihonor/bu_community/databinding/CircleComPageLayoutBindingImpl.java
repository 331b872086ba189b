/*
 * Concrete binding for the circle community page layout, which has no variables of its own and
 * mainly coordinates three included layouts' bindings. Static tables tell mapBindings to fill a
 * 10-slot array. Slot 0 is the root blur pattern, slot 1 the LinearLayout holding the includes in
 * slots 2 to 4, and slots 5 to 9 the views found by id. Invalidation, pending checks, lifecycle
 * owner and execution are each forwarded to the three nested bindings. Changes they report set
 * bits 0 to 2 of mDirtyFlags under this object's lock, and bit 3 marks a full invalidation.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.bu_community.BR;
import com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.databinding.AppActivityBaseBinding;
import com.hihonor.gamecenter.bu_base.databinding.ToolbarLayoutBinding;
import com.hihonor.gamecenter.bu_base.widget.MySubTabWidget;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBottomContainer;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;

public class CircleComPageLayoutBindingImpl extends CircleComPageLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 10 to match the bindings array length passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Index 1 is the parent slot, linearTop. The three layouts land in slots 2, 3 and 4 in the
        // order of the name array; for example, app_activity_base goes to slot 3 and becomes
        // baseTitle. The three arrays must keep the same length and order.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout", "app_activity_base", "item_add_circle_category_h_scroll"},
            new int[] {2, 3, 4},
            new int[] {R.layout.toolbar_layout,
                      R.layout.app_activity_base,
                      com.hihonor.bu_community.R.layout.item_add_circle_category_h_scroll});
        sViewsWithIds = new SparseIntArray();
        // These ids name bu_community's R in full because the short R imported in this file is
        // bu_base's.
        sViewsWithIds.put(com.hihonor.bu_community.R.id.hn_blur_top_container, 5);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.indicator_container, 6);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.content_layout, 7);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.view_pager, 8);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.hn_blur_bottom_container, 9);
    }

    public CircleComPageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CircleComPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the localFieldId cases 0 to 2 that onFieldChange handles.
        super(bindingComponent, root, 3
            , (com.hihonor.bu_community.databinding.ItemAddCircleCategoryHScrollBinding) bindings[4]
            , (com.hihonor.gamecenter.bu_base.databinding.AppActivityBaseBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBottomContainer) bindings[9]
            , (com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern) bindings[0]
            , (com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer) bindings[5]
            , (com.hihonor.gamecenter.bu_base.widget.MySubTabWidget) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.hihonor.gamecenter.bu_base.databinding.ToolbarLayoutBinding) bindings[2]
            , (com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager) bindings[8]
            );
        // Links each included binding to this one as its containing binding, so they are tied to
        // this page's binding.
        setContainedBinding(this.addCircleListView);
        setContainedBinding(this.baseTitle);
        // The root and the include parent were tagged for mapping. Clearing both leaves only the
        // root tag that setRootTag sets next.
        this.hnBlurPattern.setTag(null);
        this.linearTop.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set here. The nested bindings are refreshed by their own
                // invalidateAll calls below, not through bits 0 to 2.
                mDirtyFlags = 0x8L;
        }
        // Each child invalidates itself so its own views refresh as well; requestRebind then
        // schedules this binding.
        toolbarLayout.invalidateAll();
        baseTitle.invalidateAll();
        addCircleListView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each child in order, returning true at the first
        // pending one. Only when all are clear does it return false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        if (addCircleListView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled without storing anything, since the page declares no
        // variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Propagates the owner so the included bindings observe data with the same lifecycle as
        // this page.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        baseTitle.setLifecycleOwner(lifecycleOwner);
        addCircleListView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the flag mapping: 0 is toolbarLayout, 1 is baseTitle and 2 is
        // addCircleListView. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.hihonor.gamecenter.bu_base.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBaseTitle((com.hihonor.gamecenter.bu_base.databinding.AppActivityBaseBinding) object, fieldId);
            case 2 :
                return onChangeAddCircleListView((com.hihonor.bu_community.databinding.ItemAddCircleCategoryHScrollBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.hihonor.gamecenter.bu_base.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0 and returns true. Any other field id
        // leaves the flags unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseTitle(com.hihonor.gamecenter.bu_base.databinding.AppActivityBaseBinding AppActivityBase, int fieldId) {
        // Same rule as for the toolbar, using bit 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddCircleListView(com.hihonor.bu_community.databinding.ItemAddCircleCategoryHScrollBinding AddCircleListView, int fieldId) {
        // Same rule as for the toolbar, using bit 2 (0x4).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported while they execute
            // sets a new bit and stays pending.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, in toolbar, title, then list
        // order.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(baseTitle);
        executeBindingsOn(addCircleListView);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): baseTitle
        flag 2 (0x4L): addCircleListView
        flag 3 (0x8L): null
    */
}
