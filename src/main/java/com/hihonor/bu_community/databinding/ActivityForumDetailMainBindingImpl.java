/*
 * Binds a forum detail layout to two variables, a forum bean and the hosting activity. The bean's
 * image URL, follow status and name go into an image view and two text views, while the follow
 * view and the floating button send clicks to the activity. Each setter sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock and only updates views whose inputs changed. The two click listeners are built
 * once in the constructor and attached only on a pass that follows invalidateAll.
 */
package com.hihonor.bu_community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.bu_community.BR;
import com.hihonor.bu_community.R;

/**
 * Implementing Listener lets both click-listener objects route into _internalCallbackOnClick, told
 * apart by the source id each was built with.
 */
public class ActivityForumDetailMainBindingImpl extends ActivityForumDetailMainBinding implements com.hihonor.bu_community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has no bound expression to its slot in the bindings array handed to
        // super. Slots 0 to 4 hold the root and the views touched by bindings, so these run from 5
        // to 23, making 24 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.bannerView, 6);
        sViewsWithIds.put(R.id.view_image_shadow_top, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.space2, 9);
        sViewsWithIds.put(R.id.header_view, 10);
        sViewsWithIds.put(R.id.cv_user_head, 11);
        sViewsWithIds.put(R.id.followings_view, 12);
        sViewsWithIds.put(R.id.tv_posts_name, 13);
        sViewsWithIds.put(R.id.tv_Posts, 14);
        sViewsWithIds.put(R.id.tv_followings_name, 15);
        sViewsWithIds.put(R.id.tv_followings, 16);
        sViewsWithIds.put(R.id.pinned_recycler_view, 17);
        sViewsWithIds.put(R.id.view_line, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.indicator_container, 20);
        sViewsWithIds.put(R.id.tv_sort_name, 21);
        sViewsWithIds.put(R.id.forum_menu_spinner, 22);
        sViewsWithIds.put(R.id.rtl_view_pager, 23);
    }
    /**
     * Listener with source id 2, set on the floating button; it calls jumpSendPost.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Listener with source id 1, set on the follow text view; it calls followForum.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    // holder for flag of the latest version.
    private long mDirtyFlags = -1L;

    public ActivityForumDetailMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 24-slot array, so 24 must stay one more than
        // the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityForumDetailMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[1]
            , (com.hihonor.uikit.phone.hwcardview.widget.HwCardView) bindings[11]
            , (com.hihonor.uikit.phone.hwfloatingbutton.widget.HwFloatingButton) bindings[4]
            , (android.view.View) bindings[12]
            , (com.hihonor.uikit.hwspinner.widget.HwSpinner) bindings[22]
            , (android.view.View) bindings[10]
            , (com.hihonor.gamecenter.bu_base.widget.MySubTabWidget) bindings[20]
            , (com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView) bindings[17]
            , (com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager) bindings[23]
            , (androidx.legacy.widget.Space) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[2]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[16]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[15]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[14]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[13]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[21]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[18]
            );
        // Clears the tags the layout placed on bound views so they carry no tag once mapped.
        this.coordinatorLayout.setTag(null);
        this.cvPartImg.setTag(null);
        this.fabBtn.setTag(null);
        this.tvFollow.setTag(null);
        this.tvPartTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.hihonor.bu_community.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.hihonor.bu_community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet it still matches the 0x6 mask in executeBindings, so
                // one full pass refreshes the bean views and attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including 0x1 from setActivity, though no view reads the
            // activity.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare, so callers can tell it was
        // ignored.
        if (BR.activity == variableId) {
            setActivity((com.hihonor.bu_community.forum.activity.ForumDetailMainActivity) variable);
        }
        else if (BR.forumBean == variableId) {
            setForumBean((com.hihonor.gamecenter.base_net.bean.Forum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.hihonor.bu_community.forum.activity.ForumDetailMainActivity Activity) {
        // Bit 0x1 drives no view update; clicks read mActivity when they happen, so a new activity
        // takes effect without rebinding.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setForumBean(@Nullable com.hihonor.gamecenter.base_net.bean.Forum ForumBean) {
        this.mForumBean = ForumBean;
        synchronized(this) {
            // Bit 0x2 selects the bean-driven block in executeBindings.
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
            // The copy and clear happen together under the lock, so a setter called during this
            // pass sets bits for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String forumBeanImageUrl = null;
        int forumBeanFollowStatus = 0;
        java.lang.String forumBeanFollowStatusString = null;
        java.lang.String forumBeanForumName = null;
        com.hihonor.gamecenter.base_net.bean.Forum forumBean = mForumBean;

        // Mask 0x6 covers a new bean (0x2) and a full invalidation (0x4). With a null bean, the
        // URL and name stay null and the status stays 0, so the follow view is bound with "0"; a
        // status of 1 becomes "1".
        if ((dirtyFlags & 0x6L) != 0) {



                if (forumBean != null) {
                    // read forumBean.followStatus
                    forumBeanFollowStatus = forumBean.getFollowStatus();
                    // read forumBean.imageUrl
                    forumBeanImageUrl = forumBean.getImageUrl();
                    // read forumBean.forumName
                    forumBeanForumName = forumBean.getForumName();
                }


                // read String.valueOf(forumBean.followStatus)
                forumBeanFollowStatusString = java.lang.String.valueOf(forumBeanFollowStatus);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.hihonor.bu_community.util.DataBindingAdapter.loadImage(this.cvPartImg, forumBeanImageUrl);
            com.hihonor.bu_community.util.DataBindingAdapter.setForumFollowStatusText(this.tvFollow, forumBeanFollowStatusString, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPartTitle, forumBeanForumName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation, so listeners and the floating button background
            // (given a null Integer) are set once, not on every bean change.
            this.fabBtn.setOnClickListener(mCallback10);
            com.hihonor.gamecenter.bu_base.uitls.binding.CommDataBindingAdapter.setFloatingButtonBg(this.fabBtn, (java.lang.Integer) null);
            this.tvFollow.setOnClickListener(mCallback9);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids match those given in the constructor: 1 is the follow view and 2 is the floating
        // button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                com.hihonor.bu_community.forum.activity.ForumDetailMainActivity activity = mActivity;


                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.followForum();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.hihonor.bu_community.forum.activity.ForumDetailMainActivity activity = mActivity;


                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.jumpSendPost();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): forumBean
        flag 2 (0x4L): null
    flag mapping end*/
}
