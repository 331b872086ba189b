/*
 * Holds typed references to the views of the activity_forum_detail layout and two bindable
 * variables: the Forum being shown and the ForumDetailActivity that handles clicks. Callers get an
 * instance only through the static inflate or bind methods, which pass the work to the data
 * binding library along with this layout's id. The view fields never change after construction.
 * Only the two variables change, and their setters are abstract, so storing a value and applying
 * it to the views is up to the concrete subclass.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.google.android.material.appbar.AppBarLayout;
import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.activity.ForumDetailActivity;
import com.hihonor.bu_community.widget.RollHeaderView;
import com.hihonor.gamecenter.base_net.bean.Forum;
import com.hihonor.gamecenter.bu_base.widget.MySubTabWidget;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwfloatingbutton.widget.HwFloatingButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityForumDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RollHeaderView bannerView;

    @NonNull
    public final HwRecyclerView categoryRecyclerView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final HwImageView cvPartImg;

    @NonNull
    public final HwCardView cvUserHead;

    @NonNull
    public final View endBorderView;

    @NonNull
    public final HwFloatingButton fabBtn;

    @NonNull
    public final View followingsView;

    @NonNull
    public final HwRecyclerView forumRecyclerView;

    @NonNull
    public final View headerView;

    @NonNull
    public final MySubTabWidget indicatorContainer;

    @NonNull
    public final Space space;

    @NonNull
    public final View space2;

    @NonNull
    public final View startBorderView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final HwTextView tvDetails;

    @NonNull
    public final HwButton tvFollow;

    @NonNull
    public final HwTextView tvFollowings;

    @NonNull
    public final HwTextView tvFollowingsName;

    @NonNull
    public final HwTextView tvPartTitle;

    @NonNull
    public final HwTextView tvPosts;

    @NonNull
    public final HwTextView tvPostsName;

    @NonNull
    public final View viewImageShadowTop;

    @NonNull
    public final View viewLine;

    /**
     * Written through setForumBean and read back by getForumBean. It stays null until a forum is
     * set.
     */
    @Bindable
    protected Forum mForumBean;

    /**
     * Kept separate from the view fields so the handler can be swapped without touching any view
     * reference. It is null until setActivity is called.
     */
    @Bindable
    protected ForumDetailActivity mActivity;

    /**
     * Receives every view already located in the inflated hierarchy and only stores it. Many
     * parameters share the type View, so a swapped argument still compiles but wires the wrong
     * view into a field.
     */
    protected ActivityForumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, RollHeaderView bannerView, HwRecyclerView categoryRecyclerView, CoordinatorLayout coordinatorLayout, HwImageView cvPartImg, HwCardView cvUserHead, View endBorderView, HwFloatingButton fabBtn, View followingsView, HwRecyclerView forumRecyclerView, View headerView, MySubTabWidget indicatorContainer, Space space, View space2, View startBorderView, Toolbar toolbar, HwTextView tvDetails, HwButton tvFollow, HwTextView tvFollowings, HwTextView tvFollowingsName, HwTextView tvPartTitle, HwTextView tvPosts, HwTextView tvPostsName, View viewImageShadowTop, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bannerView = bannerView;
        this.categoryRecyclerView = categoryRecyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.cvPartImg = cvPartImg;
        this.cvUserHead = cvUserHead;
        this.endBorderView = endBorderView;
        this.fabBtn = fabBtn;
        this.followingsView = followingsView;
        this.forumRecyclerView = forumRecyclerView;
        this.headerView = headerView;
        this.indicatorContainer = indicatorContainer;
        this.space = space;
        this.space2 = space2;
        this.startBorderView = startBorderView;
        this.toolbar = toolbar;
        this.tvDetails = tvDetails;
        this.tvFollow = tvFollow;
        this.tvFollowings = tvFollowings;
        this.tvFollowingsName = tvFollowingsName;
        this.tvPartTitle = tvPartTitle;
        this.tvPosts = tvPosts;
        this.tvPostsName = tvPostsName;
        this.viewImageShadowTop = viewImageShadowTop;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ActivityForumDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil, so any adapters
        // registered there apply to this binding too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityForumDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root, and the binding still
        // refers to the layout's own root view rather than to root. With root null, no parent
        // layout parameters are applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forum_detail, root,
                attachToRoot, component);
    }

    @NonNull
    public static ActivityForumDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityForumDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place getRoot() into a
        // view tree itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forum_detail, null, false, component);
    }

    public static ActivityForumDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForumDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an activity_forum_detail hierarchy, since the
        // library resolves the binding by this layout id.
        return (ActivityForumDetailBinding) bind(component, view, R.layout.activity_forum_detail);
    }

    public abstract void setForumBean(@Nullable Forum forumBean);

    @Nullable
    public Forum getForumBean() {
        // Returns whatever was last passed to setForumBean, or null if nothing was.
        return mForumBean;
    }

    public abstract void setActivity(@Nullable ForumDetailActivity activity);

    @Nullable
    public ForumDetailActivity getActivity() {
        // Returns the last handler set, or null before setActivity is first called.
        return mActivity;
    }
}
