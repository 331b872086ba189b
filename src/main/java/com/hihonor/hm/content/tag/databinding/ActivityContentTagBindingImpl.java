/*
 * Keeps the content-tag screen's visibility in step with three boolean flags and forwards two of
 * them into the included no-network and loading layouts. Each setter stores its value, sets one
 * bit in mDirtyFlags under the object lock and requests a rebind; executeBindings then takes and
 * clears the bits and updates only the views whose bits are set. Child bindings are invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this one.
 */
package com.hihonor.hm.content.tag.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.hm.content.tag.BR;

public class ActivityContentTagBindingImpl extends ActivityContentTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: 0 is the root, 1 the FrameLayout, 2 layoutContent, 3 and 4 the two
        // included layouts inside slot 1, and 5 to 8 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_network", "layout_loading"},
            new int[] {3, 4},
            new int[] {com.hihonor.hm.content.tag.R.layout.layout_no_network,
                com.hihonor.hm.content.tag.R.layout.layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hihonor.hm.content.tag.R.id.toolbar, 5);
        sViewsWithIds.put(com.hihonor.hm.content.tag.R.id.tv_title, 6);
        sViewsWithIds.put(com.hihonor.hm.content.tag.R.id.tag_use_layout, 7);
        sViewsWithIds.put(com.hihonor.hm.content.tag.R.id.tag_disuse_layout, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final com.hihonor.hm.content.tag.databinding.LayoutNoNetworkBinding mboundView11;
    @Nullable
    private final com.hihonor.hm.content.tag.databinding.LayoutLoadingBinding mboundView12;

    public ActivityContentTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the nine-slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityContentTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hihonor.hm.content.tag.view.TagFlexboxLayout) bindings[8]
            , (com.hihonor.hm.content.tag.view.TagFlexboxLayout) bindings[7]
            , (com.hihonor.android.widget.HwToolbar) bindings[5]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[6]
            );
        // Clears the tags that served only to locate these views, so the views no longer carry
        // them.
        this.layoutContent.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.hihonor.hm.content.tag.databinding.LayoutNoNetworkBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.hihonor.hm.content.tag.databinding.LayoutLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        setRootTag(root);
        // Must run after both children are assigned, since it calls invalidateAll on them; it
        // replaces the all-ones initial mask with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the masks 0xc, 0xa and 0x9 tested in executeBindings, so the pass
                // that follows sets all three targets.
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or either included binding has work waiting; the children are checked
     * outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showLoading == variableId) {
            // The cast unboxes, so a null value throws NullPointerException and a non-Boolean
            // throws ClassCastException. Ids this screen does not use, such as BR.title, return
            // false.
            setShowLoading((boolean) variable);
        }
        else if (BR.showNoNetWork == variableId) {
            setShowNoNetWork((boolean) variable);
        }
        else if (BR.showContent == variableId) {
            setShowContent((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowContent(boolean ShowContent) {
        this.mShowContent = ShowContent;
        synchronized(this) {
            // Bit 0x4 stands for showContent; the lock keeps it from being lost against the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showContent);
        // Observers are told first, then a rebind is requested so executeBindings applies the
        // value.
        super.requestRebind();
    }
    @Override
    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showLoading);
        super.requestRebind();
    }
    @Override
    public void setShowNoNetWork(boolean ShowNoNetWork) {
        this.mShowNoNetWork = ShowNoNetWork;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showNoNetWork);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter that runs during this pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        boolean showNoNetWork = mShowNoNetWork;
        boolean showContent = mShowContent;
        int layoutContentViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if(showContent) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Example: after setShowContent(false) only 0x4 is set; 0x4 & 0xc is nonzero, so
                // layoutContent becomes GONE, while 0x4 & 0xa and 0x4 & 0x9 are zero and the
                // children are left alone.
                layoutContentViewVISIBLEViewGONE = ((showContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutContent.setVisibility(layoutContentViewVISIBLEViewGONE);
        }
        // 0xa is showNoNetWork's bit 0x2 plus the full-invalidate bit 0x8; 0x9 below does the same
        // for showLoading's 0x1.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView11.setShowNoNetWork(showNoNetWork);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView12.setShowLoading(showLoading);
        }
        // Values are pushed into the children first, so their bindings, run here at once, apply
        // the new values in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showLoading
        flag 1 (0x2L): showNoNetWork
        flag 2 (0x4L): showContent
        flag 3 (0x8L): null
        flag 4 (0x10L): showContent ? View.VISIBLE : View.GONE, false branch
        flag 5 (0x20L): showContent ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
}
