/*
 * Implements the floating home page binding by mapping the layout's 29 view slots into an array
 * and handing them by index to the superclass constructor. The static block fills two tables: slot
 * 0 includes the progress layout at slot 1, and view ids map to slots 2 to 28. Only the included
 * loadingProgress binding is observed; its changes raise bit 1 of mDirtyFlags, and invalidateAll
 * uses bit 4. The layout has no binding expressions, so executeBindings just clears the flags and
 * runs the nested binding, and setPage only stores the variable.
 */
package com.hihonor.gamecenter.bu_floatinglayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.databinding.ProgressBarInternBinding;
import com.hihonor.gamecenter.bu_floatinglayer.BR;
import com.hihonor.gamecenter.bu_floatinglayer.page.FloatingHomePage;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class GcJointFloatingHomePageBindingImpl extends GcJointFloatingHomePageBinding {
    /**
     * Declares that slot 0, the root, includes the progress_bar_intern layout at slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array built by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a change in loadingProgress, 4 is set by invalidateAll, and -1 marks every bit
     * in the constructor.
     */
    private long mDirtyFlags;

    static {
        // 29 slots = root (0) + include (1) + 27 ids (2 to 28); mapBindings must be given the same
        // count.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(29);
        sIncludes = includedLayouts;
        // R here is the bu_base class that owns progress_bar_intern, so the view ids below name
        // the bu_floatinglayer R in full.
        includedLayouts.setIncludes(0, new String[]{"progress_bar_intern"}, new int[]{1}, new int[]{R.layout.progress_bar_intern});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.rl_user_info, 2);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.iv_user_avatar, 3);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.tv_user_name, 4);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.rl_vip_level, 5);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.tv_vip_level, 6);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.iv_vip_level, 7);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.scroll_view_floating_home_page, 8);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.rv_floating_kv, 9);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.layout_floating_activity, 10);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.rl_activity_title_bar, 11);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.tv_activity_title, 12);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.iv_red_point, 13);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.ll_activity_more, 14);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.tv_activity_more, 15);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.iv_activity_more, 16);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.rl_component_activity_content, 17);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.iv_activity_cover, 18);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.tv_activity_description, 19);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.layout_floating_community, 20);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.rl_community_title_bar, 21);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.tv_community_title, 22);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.ll_community_more, 23);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.tv_community_more, 24);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.iv_community_more, 25);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.rv_floating_community, 26);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.ll_no_data, 27);
        sparseIntArray.put(com.hihonor.gamecenter.bu_floatinglayer.R.id.tv_no_data, 28);
    }

    public GcJointFloatingHomePageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Fills an Object[29] by walking the view tree with the two static tables, then passes it
        // to the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 29, sIncludes, sViewsWithIds));
    }

    private boolean onChangeLoadingProgress(ProgressBarInternBinding progressBarInternBinding, int i) {
        // Only a whole-object change of the nested binding marks this one dirty; any other
        // property id is ignored.
        if (i != BR._all) {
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
            // Flags are cleared under the lock before binding, so a change that arrives during the
            // nested run marks dirty again instead of being lost.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.loadingProgress);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or the included one still has unapplied changes.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.loadingProgress.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets a bit of its own, then invalidates the nested binding and schedules a rebind of
            // both.
            this.mDirtyFlags = 4L;
        }
        this.loadingProgress.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the only one registered, from the count of 1 passed to the superclass,
        // and it holds loadingProgress.
        if (i != 0) {
            return false;
        }
        return onChangeLoadingProgress((ProgressBarInternBinding) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle.
        this.loadingProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override // com.hihonor.gamecenter.bu_floatinglayer.databinding.GcJointFloatingHomePageBinding
    public void setPage(@Nullable FloatingHomePage floatingHomePage) {
        // Nothing in executeBindings reads mPage, so storing it changes no view.
        this.mPage = floatingHomePage;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts only BR.page; any other id returns false, and an object of the wrong type makes
        // the cast throw.
        if (BR.page == i) {
            setPage((FloatingHomePage) obj);
            return true;
        }
        return false;
    }

    private GcJointFloatingHomePageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Indices follow the sViewsWithIds table, e.g. objArr[18] is iv_activity_cover and
        // objArr[9] is rv_floating_kv; objArr[1] is the included binding.
        super(dataBindingComponent, view, 1, (FrameLayout) objArr[0], (HwImageView) objArr[18], (HwImageView) objArr[16], (HwImageView) objArr[25], (HwImageView) objArr[13], (HwImageView) objArr[3], (HwImageView) objArr[7], (ConstraintLayout) objArr[10], (ConstraintLayout) objArr[20], (LinearLayout) objArr[14], (LinearLayout) objArr[23], (LinearLayout) objArr[27], (ProgressBarInternBinding) objArr[1], (RelativeLayout) objArr[11], (RelativeLayout) objArr[21], (RelativeLayout) objArr[17], (RelativeLayout) objArr[2], (RelativeLayout) objArr[5], (HwRecyclerView) objArr[26], (HwRecyclerView) objArr[9], (BounceNestedScrollView) objArr[8], (HwTextView) objArr[19], (HwTextView) objArr[15], (HwTextView) objArr[12], (HwTextView) objArr[24], (HwTextView) objArr[22], (HwTextView) objArr[28], (HwTextView) objArr[4], (HwTextView) objArr[6]);
        // invalidateAll at the end then overwrites this with 4.
        this.mDirtyFlags = -1L;
        // Clears the root view's tag, which mapBindings read while locating views, before
        // setRootTag stores this binding on the view.
        this.flViewFloatingHomePage.setTag(null);
        // Makes this binding the container of the included one, so that rebind requests from it
        // are routed through this binding.
        setContainedBinding(this.loadingProgress);
        setRootTag(view);
        invalidateAll();
    }
}
