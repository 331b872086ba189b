/*
 * Concrete binding for the circle-details layout: it locates 31 views and keeps dirty bits for the
 * two variables plus a full-refresh bit. On rebind it pushes forum data into the title and the
 * follow button. Setters store a value, set its bit and request a rebind, and executeBindings
 * later takes and clears the bits under the object lock, touching only the views whose inputs
 * changed. Two click listeners send the floating button and the follow button through
 * _internalCallbackOnClick to whichever fragment is current.
 */
package com.hihonor.bu_community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hihonor.bu_community.BR;
import com.hihonor.bu_community.R;
import com.hihonor.bu_community.generated.callback.OnClickListener;
import com.hihonor.bu_community.util.DataBindingAdapter;
import com.hihonor.gamecenter.bu_base.uitls.binding.CommDataBindingAdapter;

public class FragmentCircleDetailsBindingImpl extends FragmentCircleDetailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the array mapBindings fills; slot 0 is the root, and slots 1
        // to 3 (titleText, tvFollow, fabBtn) are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 6);
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.top_image_view, 8);
        sViewsWithIds.put(R.id.view_image_shadow_left, 9);
        sViewsWithIds.put(R.id.view_image_shadow_bottom, 10);
        sViewsWithIds.put(R.id.title_layout, 11);
        sViewsWithIds.put(R.id.forum_icon_image, 12);
        sViewsWithIds.put(R.id.btn_download, 13);
        sViewsWithIds.put(R.id.followings_view, 14);
        sViewsWithIds.put(R.id.tv_follow_name, 15);
        sViewsWithIds.put(R.id.tv_follows, 16);
        sViewsWithIds.put(R.id.tv_post_name, 17);
        sViewsWithIds.put(R.id.tv_post, 18);
        sViewsWithIds.put(R.id.advertise_text, 19);
        sViewsWithIds.put(R.id.advertise_arrow_image, 20);
        sViewsWithIds.put(R.id.ass_view, 21);
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.indicator_container, 23);
        sViewsWithIds.put(R.id.menu_layout, 24);
        sViewsWithIds.put(R.id.tv_sort_name, 25);
        sViewsWithIds.put(R.id.forum_menu_spinner, 26);
        sViewsWithIds.put(R.id.rtl_view_pager, 27);
        sViewsWithIds.put(R.id.fab_layout, 28);
        sViewsWithIds.put(R.id.fab_btn_src, 29);
        sViewsWithIds.put(R.id.view_upload_post_progress, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Source id 1, set on tvFollow; mCallback23 carries id 2 and goes on fabBtn.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragmentCircleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size, one slot per located view, slots 0 through 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentCircleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[20]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[19]
            , (com.hihonor.gamecenter.base_ui.view.ScrollerAppbarLayout) bindings[5]
            , (com.hihonor.gamecenter.bu_base.community.view.CommunityAssView) bindings[21]
            , (com.hihonor.gamecenter.bu_base.widget.XProgressButton) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (com.hihonor.uikit.phone.hwfloatingbutton.widget.HwFloatingButton) bindings[3]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.view.View) bindings[14]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[12]
            , (com.hihonor.uikit.hwspinner.widget.HwSpinner) bindings[26]
            , (com.hihonor.gamecenter.bu_base.widget.MySubTabWidget) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.hihonor.gamecenter.base_ui.layout.viewpager.HwViewPagerFixed) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[2]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[15]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[16]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[18]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[17]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[25]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (com.hihonor.gamecenter.bu_base.widget.UploadPostProgressView) bindings[30]
            );
        // Clearing the tags used to find these views leaves them free for other code; setRootTag
        // then ties the root to this binding.
        this.fabBtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.tvFollow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 2);
        mCallback22 = new OnClickListener(this, 1);
        // Sets only the full-refresh bit, so the first pass attaches listeners and also fills
        // title and follow text, because 0x4 lies in the 0x6 mask too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, and no update is lost, because 0x4 passes both masks
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id and returns false, changing nothing, for an id this layout does not
     * declare; a value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.fragment == variableId) {
                setFragment((com.hihonor.bu_community.forum.fragment.CommunityCircleDetailsFragment) variable);
            }
            else if (BR.forumBean == variableId) {
                setForumBean((com.hihonor.gamecenter.base_net.bean.Forum) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x1 lies outside both masks, so setting only the fragment updates no view; clicks read
     * mFragment when they happen.
     */
    public void setFragment(@Nullable com.hihonor.bu_community.forum.fragment.CommunityCircleDetailsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setForumBean(@Nullable com.hihonor.gamecenter.base_net.bean.Forum ForumBean) {
        this.mForumBean = ForumBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.forumBean);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter running during the update
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int forumBeanFollowStatus = 0;
        java.lang.String forumBeanForumName = null;
        java.lang.String followStatusText = null;
        com.hihonor.gamecenter.base_net.bean.Forum forumBean = mForumBean;

        // 0x6 matches forumBean (0x2) or full refresh (0x4); with a null bean, status stays 0 and
        // name null, so the title clears and the follow text becomes "0".
        if ((dirtyFlags & 0x6L) != 0) {
            if (forumBean != null) {
                forumBeanFollowStatus = forumBean.getFollowStatus();
                forumBeanForumName = forumBean.getForumName();
            }
            followStatusText = java.lang.String.valueOf(forumBeanFollowStatus);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners and the button background depend on no variable, so they are set only on a
            // full refresh.
            this.fabBtn.setOnClickListener(mCallback23);
            CommDataBindingAdapter.setFloatingButtonBg(this.fabBtn, null);
            this.tvFollow.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, forumBeanForumName);
            // The status code goes in as its decimal string, and the two true flags are passed
            // unchanged.
            DataBindingAdapter.setForumFollowStatusText(this.tvFollow, followStatusText, true, true);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with: 2 for fabBtn, 1 for tvFollow;
        // with no fragment set, the click does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.hihonor.bu_community.forum.fragment.CommunityCircleDetailsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.getReadGalleryPermission();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.hihonor.bu_community.forum.fragment.CommunityCircleDetailsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.followForum();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): forumBean
        flag 2 (0x4L): null
    flag mapping end*/
}
