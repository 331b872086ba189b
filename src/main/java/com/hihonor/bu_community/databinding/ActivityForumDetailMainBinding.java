/*
 * Holds typed references to the views of the activity_forum_detail_main layout and two bindable
 * variables: the Forum shown and the ForumDetailMainActivity. Instances come only from the static
 * inflate and bind methods, which delegate to the data binding library with this layout's id. The
 * view fields are fixed once construction ends, and the two variables are the only state that
 * changes. Their setters are abstract, so recording a value and reflecting it in the views is left
 * to the concrete subclass.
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
import com.hihonor.bu_community.forum.activity.ForumDetailMainActivity;
import com.hihonor.gamecenter.base_net.bean.Forum;
import com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager;
import com.hihonor.gamecenter.bu_base.widget.MySubTabWidget;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.hwspinner.widget.HwSpinner;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwfloatingbutton.widget.HwFloatingButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityForumDetailMainBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final HwImageView bannerView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Written with its full package name because the imported HwImageView, used for bannerView,
     * comes from another package. The two are distinct types and cannot be swapped.
     */
    @NonNull
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView cvPartImg;

    @NonNull
    public final HwCardView cvUserHead;

    @NonNull
    public final HwFloatingButton fabBtn;

    @NonNull
    public final View followingsView;

    @NonNull
    public final HwSpinner forumMenuSpinner;

    @NonNull
    public final View headerView;

    @NonNull
    public final MySubTabWidget indicatorContainer;

    @NonNull
    public final HwRecyclerView pinnedRecyclerView;

    @NonNull
    public final RtlViewPager rtlViewPager;

    @NonNull
    public final Space space;

    @NonNull
    public final View space2;

    @NonNull
    public final Toolbar toolbar;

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

    /**
     * The reverse of the cvPartImg case: the import covers the phone HwTextView used by the other
     * text fields, so this one, from the other package, is spelled out in full.
     */
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvSortName;

    @NonNull
    public final View viewImageShadowTop;

    @NonNull
    public final View viewLine;

    /**
     * Null until setForumBean is called. getForumBean returns it exactly as stored.
     */
    @Bindable
    protected Forum mForumBean;

    /**
     * Receives the handler through setActivity and returns it through getActivity. It is null
     * before the first call.
     */
    @Bindable
    protected ForumDetailMainActivity mActivity;

    /**
     * Only stores views that are already located. Many parameters share the type View, so a
     * swapped argument compiles but binds the wrong view. The image and text types that differ by
     * package would fail to compile if mixed up.
     */
    protected ActivityForumDetailMainBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, HwImageView bannerView, CoordinatorLayout coordinatorLayout, com.hihonor.uikit.phone.hwimageview.widget.HwImageView cvPartImg, HwCardView cvUserHead, HwFloatingButton fabBtn, View followingsView, HwSpinner forumMenuSpinner, View headerView, MySubTabWidget indicatorContainer, HwRecyclerView pinnedRecyclerView, RtlViewPager rtlViewPager, Space space, View space2, Toolbar toolbar, HwButton tvFollow, HwTextView tvFollowings, HwTextView tvFollowingsName, HwTextView tvPartTitle, HwTextView tvPosts, HwTextView tvPostsName, com.hihonor.uikit.hwtextview.widget.HwTextView tvSortName, View viewImageShadowTop, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bannerView = bannerView;
        this.coordinatorLayout = coordinatorLayout;
        this.cvPartImg = cvPartImg;
        this.cvUserHead = cvUserHead;
        this.fabBtn = fabBtn;
        this.followingsView = followingsView;
        this.forumMenuSpinner = forumMenuSpinner;
        this.headerView = headerView;
        this.indicatorContainer = indicatorContainer;
        this.pinnedRecyclerView = pinnedRecyclerView;
        this.rtlViewPager = rtlViewPager;
        this.space = space;
        this.space2 = space2;
        this.toolbar = toolbar;
        this.tvFollow = tvFollow;
        this.tvFollowings = tvFollowings;
        this.tvFollowingsName = tvFollowingsName;
        this.tvPartTitle = tvPartTitle;
        this.tvPosts = tvPosts;
        this.tvPostsName = tvPostsName;
        this.tvSortName = tvSortName;
        this.viewImageShadowTop = viewImageShadowTop;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ActivityForumDetailMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so adapters registered there take part in
        // this binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityForumDetailMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout joins root, but the binding keeps
        // referring to the layout's own root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forum_detail_main, root,
                attachToRoot, component);
    }

    @NonNull
    public static ActivityForumDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityForumDetailMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the caller has to add getRoot() to a view tree itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forum_detail_main, null, false, component);
    }

    public static ActivityForumDetailMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForumDetailMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on view being the root of an activity_forum_detail_main hierarchy,
        // because the library resolves the binding by this layout id.
        return (ActivityForumDetailMainBinding) bind(component, view, R.layout.activity_forum_detail_main);
    }

    public abstract void setForumBean(@Nullable Forum forumBean);

    @Nullable
    public Forum getForumBean() {
        // Returns the last value given to setForumBean, or null if none was given.
        return mForumBean;
    }

    public abstract void setActivity(@Nullable ForumDetailMainActivity activity);

    @Nullable
    public ForumDetailMainActivity getActivity() {
        // Returns the last handler set, or null before setActivity is first called.
        return mActivity;
    }
}
