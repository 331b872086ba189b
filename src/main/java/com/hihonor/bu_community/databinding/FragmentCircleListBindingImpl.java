/*
 * Implements the circle list binding: it unpacks the mapped view tree into the base fields,
 * installs three click listeners and forwards each click to the current fragment. A single
 * dirty-flag word, guarded by synchronizing on this, records what must be rebound. setFragment and
 * changes in the three included bindings set bits in it, and invalidateAll sets the full-refresh
 * bit. executeBindings takes and clears the word before applying work. Invalidation,
 * pending-binding checks, the lifecycle owner and execution are all forwarded to the included
 * bindings so they stay in step with this one.
 */
package com.hihonor.bu_community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.bu_community.BR;

/**
 * Implements the callback listener interface so the three OnClickListener instances built in the
 * constructor can report clicks back through _internalCallbackOnClick.
 */
public class FragmentCircleListBindingImpl extends FragmentCircleListBinding implements com.hihonor.bu_community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count 14 must match the size passed to mapBindings. Slot 0 is the root
        // FrameLayout, 1 to 3 are the views with click bindings, 4 to 6 are the included layouts
        // and 7 to 13 are the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Each include under slot 0 becomes a child binding stored at slot 4, 5 or 6 in this
        // order, using layout ids from the base module.
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar_intern", "network_unglivable_view", "page_retry_empty_view"},
            new int[] {4, 5, 6},
            new int[] {com.hihonor.gamecenter.bu_base.R.layout.progress_bar_intern,
                com.hihonor.gamecenter.bu_base.R.layout.network_unglivable_view,
                com.hihonor.gamecenter.bu_base.R.layout.page_retry_empty_view});
        // These ids let mapBindings put id-bearing views into slots 7 to 13, which the private
        // constructor then casts into the base fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hihonor.bu_community.R.id.content_layout, 7);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.view_pager, 8);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.top_tab_recycler_view, 9);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.layout_tool, 10);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.message_red_view, 11);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.fab_btn_src, 12);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.view_upload_post_progress, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Serves ivAiSearch with source id 1. mCallback20 serves ivMessage (id 2) and mCallback21
     * serves fabBtn (id 3); all three are created once and reused on every rebind.
     */
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;

    public FragmentCircleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCircleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of watched local fields, one per included binding, matching cases 0
        // to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.hihonor.uikit.phone.hwfloatingbutton.widget.HwFloatingButton) bindings[3]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[12]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[1]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.hihonor.gamecenter.bu_base.databinding.ProgressBarInternBinding) bindings[4]
            , (com.hihonor.uikit.hweventbadge.widget.HwEventBadge) bindings[11]
            , (com.hihonor.gamecenter.bu_base.databinding.NetworkUnglivableViewBinding) bindings[5]
            , (com.hihonor.gamecenter.bu_base.databinding.PageRetryEmptyViewBinding) bindings[6]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[9]
            , (com.hihonor.gamecenter.base_ui.layout.viewpager.HwViewPagerFixed) bindings[8]
            , (com.hihonor.gamecenter.bu_base.widget.UploadPostProgressView) bindings[13]
            );
        // Clears the tags these views carried for lookup during mapping, now that they are held in
        // fields.
        this.fabBtn.setTag(null);
        this.ivAiSearch.setTag(null);
        this.ivMessage.setTag(null);
        setContainedBinding(this.loadLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.networkUnglivableLayout);
        setContainedBinding(this.retryEmptyLayout);
        // Associates root with this binding so later lookups on the same view find this instance.
        setRootTag(root);
        // listeners
        mCallback21 = new com.hihonor.bu_community.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.hihonor.bu_community.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.hihonor.bu_community.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with the full-refresh bit and schedules the first
        // pass, which installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit executeBindings tests, so a full invalidation is what
                // installs the click listeners and the button background.
                mDirtyFlags = 0x10L;
        }
        loadLayout.invalidateAll();
        networkUnglivableLayout.invalidateAll();
        retryEmptyLayout.invalidateAll();
        // The included bindings are invalidated before the rebind request so the next pass
        // refreshes them too.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or any included binding still has work. The own check
            // reads the flags under the same lock used for writing them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadLayout.hasPendingBindings()) {
            return true;
        }
        if (networkUnglivableLayout.hasPendingBindings()) {
            return true;
        }
        if (retryEmptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fragment variable is recognised; any other id returns false and leaves state
        // unchanged.
        if (BR.fragment == variableId) {
            setFragment((com.hihonor.bu_community.forum.fragment.CommunityCircleListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.hihonor.bu_community.forum.fragment.CommunityCircleListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // executeBindings does not test bit 0x8. The listeners read mFragment when clicked, so
            // a new fragment, or null, takes effect on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same owner, so its lifecycle-aware bindings follow this
        // one.
        loadLayout.setLifecycleOwner(lifecycleOwner);
        networkUnglivableLayout.setLifecycleOwner(lifecycleOwner);
        retryEmptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class the change needs a rebind. Ids outside 0 to 2 return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeNetworkUnglivableLayout((com.hihonor.gamecenter.bu_base.databinding.NetworkUnglivableViewBinding) object, fieldId);
            case 1 :
                return onChangeRetryEmptyLayout((com.hihonor.gamecenter.bu_base.databinding.PageRetryEmptyViewBinding) object, fieldId);
            case 2 :
                return onChangeLoadLayout((com.hihonor.gamecenter.bu_base.databinding.ProgressBarInternBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetworkUnglivableLayout(com.hihonor.gamecenter.bu_base.databinding.NetworkUnglivableViewBinding NetworkUnglivableLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. A change to a single property of the
        // child is reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRetryEmptyLayout(com.hihonor.gamecenter.bu_base.databinding.PageRetryEmptyViewBinding RetryEmptyLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadLayout(com.hihonor.gamecenter.bu_base.databinding.ProgressBarInternBinding LoadLayout, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a change arriving while bindings
            // run sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after the constructor dirtyFlags is 0x10, so this block runs. After
        // setFragment alone it is 0x8, the test fails and only the included bindings are executed.
        if ((dirtyFlags & 0x10L) != 0) {

            this.fabBtn.setOnClickListener(mCallback21);
            com.hihonor.gamecenter.bu_base.uitls.binding.CommDataBindingAdapter.setFloatingButtonBg(this.fabBtn, null);
            this.ivAiSearch.setOnClickListener(mCallback19);
            this.ivMessage.setOnClickListener(mCallback20);
        }
        // The included bindings run on every pass, whatever bits were set, so their own pending
        // changes are applied here.
        executeBindingsOn(loadLayout);
        executeBindingsOn(networkUnglivableLayout);
        executeBindingsOn(retryEmptyLayout);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with in the constructor: 3 is fabBtn, 1 is
        // ivAiSearch and 2 is ivMessage.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // fragment
                com.hihonor.bu_community.forum.fragment.CommunityCircleListFragment Fragment = mFragment;
                // fragment != null
                boolean FragmentJavaLangObjectNull = false;



                // A click that arrives before setFragment, or after setFragment(null), is ignored.
                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {



                    Fragment.getReadGalleryPermission();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // fragment
                com.hihonor.bu_community.forum.fragment.CommunityCircleListFragment Fragment = mFragment;
                // fragment != null
                boolean FragmentJavaLangObjectNull = false;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {



                    Fragment.jumpToAI();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.hihonor.bu_community.forum.fragment.CommunityCircleListFragment Fragment = mFragment;
                // fragment != null
                boolean FragmentJavaLangObjectNull = false;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {



                    Fragment.jumpMsg();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): networkUnglivableLayout
        flag 1 (0x2L): retryEmptyLayout
        flag 2 (0x4L): loadLayout
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
    flag mapping end*/
}
