/*
 * Pushes a Forum's fields into the forum detail screen and routes two clicks back to
 * ForumDetailActivity. Each setter stores its variable, raises a bit in mDirtyFlags and requests a
 * rebind; executeBindings later takes and clears those bits under the lock and updates only the
 * views whose inputs changed. Bit 0x1 marks the activity, 0x2 the forum and 0x4 a full refresh.
 * The click listeners are attached only on a full refresh and read mActivity when tapped, so
 * changing the activity alone updates no view.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;

import com.google.android.material.appbar.AppBarLayout;
import com.hihonor.bu_community.BR;
import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.activity.ForumDetailActivity;
import com.hihonor.bu_community.generated.callback.OnClickListener;
import com.hihonor.bu_community.util.DataBindingAdapter;
import com.hihonor.bu_community.widget.RollHeaderView;
import com.hihonor.gamecenter.base_net.bean.Forum;
import com.hihonor.gamecenter.bu_base.uitls.binding.CommDataBindingAdapter;
import com.hihonor.gamecenter.bu_base.widget.MySubTabWidget;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwfloatingbutton.widget.HwFloatingButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ActivityForumDetailBindingImpl extends ActivityForumDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots 8 to 24 of the 25-slot bindings array. Slots 0 to 7 hold the root and
     * the seven views that show data or take clicks, and these are found by their tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener mCallback25;

    @Nullable
    private final View.OnClickListener mCallback24;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.bannerView, 9);
        sViewsWithIds.put(R.id.view_image_shadow_top, 10);
        sViewsWithIds.put(R.id.space, 11);
        sViewsWithIds.put(R.id.space2, 12);
        sViewsWithIds.put(R.id.header_view, 13);
        sViewsWithIds.put(R.id.cv_user_head, 14);
        sViewsWithIds.put(R.id.followings_view, 15);
        sViewsWithIds.put(R.id.tv_posts_name, 16);
        sViewsWithIds.put(R.id.tv_followings_name, 17);
        sViewsWithIds.put(R.id.view_line, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.indicator_container, 20);
        sViewsWithIds.put(R.id.category_recyclerView, 21);
        sViewsWithIds.put(R.id.start_border_view, 22);
        sViewsWithIds.put(R.id.end_border_view, 23);
        sViewsWithIds.put(R.id.forum_recyclerView, 24);
    }

    public ActivityForumDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityForumDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 
            (AppBarLayout) bindings[8], 
            (RollHeaderView) bindings[9], 
            (HwRecyclerView) bindings[21], 
            (CoordinatorLayout) bindings[0], 
            (HwImageView) bindings[1], 
            (HwCardView) bindings[14], 
            (View) bindings[23], 
            (HwFloatingButton) bindings[7],
            (View) bindings[15], 
            (HwRecyclerView) bindings[24], 
            (View) bindings[13], 
            (MySubTabWidget) bindings[20], 
            (Space) bindings[11], 
            (View) bindings[12], 
            (View) bindings[22], 
            (Toolbar) bindings[19], 
            (HwTextView) bindings[6], 
            (HwButton) bindings[2], 
            (HwTextView) bindings[5], 
            (HwTextView) bindings[17], 
            (HwTextView) bindings[3],
            (HwTextView) bindings[4], 
            (HwTextView) bindings[16], 
            (View) bindings[10], 
            (View) bindings[18]);
        // Clears the tags by which mapBindings located slots 0 to 7.
        this.coordinatorLayout.setTag(null);
        this.cvPartImg.setTag(null);
        this.fabBtn.setTag(null);
        this.tvDetails.setTag(null);
        this.tvFollow.setTag(null);
        this.tvFollowings.setTag(null);
        this.tvPartTitle.setTag(null);
        this.tvPosts.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the sourceId values that _internalCallbackOnClick dispatches on.
        // Both listener objects are created once and reused on every full refresh.
        this.mCallback25 = new OnClickListener(this, 2);
        this.mCallback24 = new OnClickListener(this, 1);
        // Queues the first pass, so the listeners get attached and the forum views show their
        // empty defaults even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, which drops any pending 0x1 or 0x2 bits. Nothing is
                // lost, because 0x4 also passes the 0x6 test in executeBindings and the forum
                // views are refreshed as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so a caller setting variables by
        // BR id can tell the value was ignored.
        if (BR.activity == variableId) {
            setActivity((ForumDetailActivity) variable);
        }
        else if (BR.forumBean == variableId) {
            setForumBean((Forum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForumBean(@Nullable Forum ForumBean) {
        this.mForumBean = ForumBean;
        synchronized(this) {
            // Worked case: from flags 0 this gives 0x2. Then 0x2 & 0x6 is nonzero, so the text and
            // image block runs, while 0x2 & 0x4 is zero, so the listeners are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.forumBean);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable ForumDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x1 matches neither the 0x6 nor the 0x4 mask, so the pass this requests changes no
            // view. The new activity takes effect on the next click, through mActivity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the zero local field count given to the
        // superclass. Changes made inside a Forum are not picked up until setForumBean is called
        // again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int followStatus = 0;
        synchronized(this) {
            // Snapshotting and clearing under the same lock that the setters use means a setter
            // racing with this pass either lands in this snapshot or leaves its bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String followersToString = null;
        String followStatusToString = null;
        String imageUrl = null;
        Forum forumBean = mForumBean;
        String totalPost = null;
        String description = null;
        String forumName = null;
        Integer followers = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null forum, every string stays null and followStatus stays 0. The follow
                // button then gets "0", and the followers text also becomes "0" because safeUnbox
                // turns a null Integer into 0.
                if (forumBean != null) {
                    // read forumBean.totalPost
                    totalPost = forumBean.getTotalPost();
                    // read forumBean.followStatus
                    followStatus = forumBean.getFollowStatus();
                    // read forumBean.imageUrl
                    imageUrl = forumBean.getImageUrl();
                    // read forumBean.description
                    description = forumBean.getDescription();
                    // read forumBean.forumName
                    forumName = forumBean.getForumName();
                    // read forumBean.followers
                    followers = forumBean.getFollowers();
                }


                // read String.valueOf(followStatus)
                followStatusToString = String.valueOf(followStatus);
                // read String.valueOf(ViewDataBinding.safeUnbox(followers))
                followersToString = String.valueOf(ViewDataBinding.safeUnbox(followers));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                DataBindingAdapter.loadImage(cvPartImg, imageUrl);
                DataBindingAdapter.pureTextAndCheckNull(tvDetails, description);
                DataBindingAdapter.setForumFollowStatusText(tvFollow, followStatusToString, false, false);
                TextViewBindingAdapter.setText(tvFollowings, followersToString);
                TextViewBindingAdapter.setText(tvPartTitle, forumName);
                TextViewBindingAdapter.setText(tvPosts, totalPost);
        }
        // Runs only on a full refresh. The listeners and the floating button background persist
        // between passes, so later forum changes skip this block.
        if ((dirtyFlags & 0x4L) != 0) {

                this.fabBtn.setOnClickListener(mCallback25);
                CommDataBindingAdapter.setFloatingButtonBg(fabBtn, null);
                this.tvFollow.setOnClickListener(mCallback24);
        }
    }

    // sourceId 1: follow button, sourceId 2: floating send-post button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ForumDetailActivity activity = mActivity;
        // mActivity is copied to a local first, so a concurrent setActivity cannot null it between
        // this check and the call. With no activity, the tap is ignored.
        if (activity == null) {
            return;
        }
        if (sourceId == 1) {
            activity.followForum();
        } else if (sourceId == 2) {
            activity.jumpSendPost();
        }
    }
}
