/*
 * Concrete binding for the page layout that owns two child bindings, one for the included
 * toolbar_layout and one for app_activity_base, and keeps them in step with itself. onFieldChange
 * sets the child-change bits, invalidateAll sets the full bit, and executeBindings clears all of
 * them before running the children. hasPendingBindings, invalidateAll and setLifecycleOwner each
 * forward to both children.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager;
import com.hihonor.gamecenter.bu_base.BR;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.CommonMainTitleView;
import com.hihonor.gamecenter.bu_base.widget.MySubTabWidget;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBottomContainer;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;

public class ComPageLayoutBindingImpl extends ComPageLayoutBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a toolbar change, bit 2 a title change and bit 4 a full invalidation; the
     * initial -1 sets all of them.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView1;

    static {
        // Ten slots: 0 is the root, 1 the LinearLayout holding the includes, 2 and 3 the included
        // bindings, and 4 to 9 the views listed by id below.
        IncludedLayouts includedLayouts = new IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"toolbar_layout", "app_activity_base"}, new int[]{2, 3}, new int[]{R.layout.toolbar_layout, R.layout.app_activity_base});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.hn_blur_top, 4);
        sViewsWithIds.put(R.id.layout_search_horizontal, 5);
        sViewsWithIds.put(R.id.indicator_container, 6);
        sViewsWithIds.put(R.id.hn_blur_bottom_container, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    public ComPageLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ComPageLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the parent's parameter order, not slot order: slot 3 goes first as
        // baseTitle, and slot 2 goes eighth as toolbarLayout.
        super(dataBindingComponent, view, 2, (AppActivityBaseBinding) objArr[3], (RelativeLayout) objArr[8], (HnBlurBottomContainer) objArr[7], (HnBlurBasePattern) objArr[0], (HnBlurTopContainer) objArr[4], (MySubTabWidget) objArr[6], (CommonMainTitleView) objArr[5], (ToolbarLayoutBinding) objArr[2], (RtlViewPager) objArr[9]);
        // Marks the child as contained here, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.baseTitle);
        this.hnBlurPattern.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[1];
        this.mboundView1 = linearLayout;
        linearLayout.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked outside the lock, so pending work in either child also counts as
        // pending for the page.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.toolbarLayout.invalidateAll();
        this.baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Id 0 is toolbarLayout and id 1 is baseTitle; any other id reports no change.
        if (i == 0) {
            return onChangeToolbarLayout((ToolbarLayoutBinding) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeBaseTitle((AppActivityBaseBinding) obj, i2);
    }

    private boolean onChangeToolbarLayout(ToolbarLayoutBinding toolbarLayoutBinding, int i) {
        // Only a whole-object change (BR._all) marks the page dirty; a change to a single property
        // is left to the child.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeBaseTitle(AppActivityBaseBinding appActivityBaseBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change that arrives during their
            // execution sets a fresh bit instead of being wiped.
            this.mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings now rather than on its own schedule;
        // the toolbar runs before the title.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
        ViewDataBinding.executeBindingsOn(this.baseTitle);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }
}
