/*
 * Declares the typed view holder for the fragment_circle_list layout: one final field per view or
 * included sub-binding, a bindable CommunityCircleListFragment, and static factories that inflate
 * or bind that layout. Each non-deprecated factory fills in DataBindingUtil.getDefaultComponent()
 * and delegates to the matching deprecated overload. That overload calls into ViewDataBinding with
 * R.layout.fragment_circle_list and casts the result. The concrete subclass hands already-located
 * views to the protected constructor and implements setFragment.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.fragment.CommunityCircleListFragment;
import com.hihonor.gamecenter.base_ui.layout.viewpager.HwViewPagerFixed;
import com.hihonor.gamecenter.bu_base.databinding.NetworkUnglivableViewBinding;
import com.hihonor.gamecenter.bu_base.databinding.PageRetryEmptyViewBinding;
import com.hihonor.gamecenter.bu_base.databinding.ProgressBarInternBinding;
import com.hihonor.gamecenter.bu_base.widget.UploadPostProgressView;
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.phone.hwfloatingbutton.widget.HwFloatingButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * @noinspection ALL
 */
public abstract class FragmentCircleListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final HwFloatingButton fabBtn;

    @NonNull
    public final HwImageView fabBtnSrc;

    @NonNull
    public final HwImageView ivAiSearch;

    @NonNull
    public final HwImageView ivMessage;

    @NonNull
    public final ConstraintLayout layoutTool;

    /**
     * loadLayout, networkUnglivableLayout and retryEmptyLayout hold the bindings of included
     * layouts, not views, so their child views are reached through each binding object.
     */
    @NonNull
    public final ProgressBarInternBinding loadLayout;

    @NonNull
    public final HwEventBadge messageRedView;

    @NonNull
    public final NetworkUnglivableViewBinding networkUnglivableLayout;

    @NonNull
    public final PageRetryEmptyViewBinding retryEmptyLayout;

    @NonNull
    public final HwRecyclerView topTabRecyclerView;

    @NonNull
    public final HwViewPagerFixed viewPager;

    @NonNull
    public final UploadPostProgressView viewUploadPostProgress;

    /**
     * The click handlers in the subclass read this field. It stays null until setFragment is
     * called, and getFragment returns whatever was last set, which may be null.
     */
    @Bindable
    protected CommunityCircleListFragment mFragment;

    /**
     * Only the subclass calls this, passing views it has already looked up. _localFieldCount is
     * the number of observed members the base class tracks for change callbacks; the subclass
     * passes 3, one per included binding.
     */
    protected FragmentCircleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout contentLayout, HwFloatingButton fabBtn, HwImageView fabBtnSrc,
            HwImageView ivAiSearch, HwImageView ivMessage, ConstraintLayout layoutTool,
            ProgressBarInternBinding loadLayout, HwEventBadge messageRedView,
            NetworkUnglivableViewBinding networkUnglivableLayout,
            PageRetryEmptyViewBinding retryEmptyLayout, HwRecyclerView topTabRecyclerView,
            HwViewPagerFixed viewPager, UploadPostProgressView viewUploadPostProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.fabBtn = fabBtn;
        this.fabBtnSrc = fabBtnSrc;
        this.ivAiSearch = ivAiSearch;
        this.ivMessage = ivMessage;
        this.layoutTool = layoutTool;
        this.loadLayout = loadLayout;
        this.messageRedView = messageRedView;
        this.networkUnglivableLayout = networkUnglivableLayout;
        this.retryEmptyLayout = retryEmptyLayout;
        this.topTabRecyclerView = topTabRecyclerView;
        this.viewPager = viewPager;
        this.viewUploadPostProgress = viewUploadPostProgress;
    }

    /**
     * The view is expected to be the root of a fragment_circle_list hierarchy, since the delegate
     * binds it against that layout id.
     */
    public static FragmentCircleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated tree is not
     * added to it.
     */
    @NonNull
    public static FragmentCircleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * hierarchy itself.
     */
    @NonNull
    public static FragmentCircleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass stores the fragment and schedules a rebind. Passing null makes every click
     * handler do nothing.
     */
    public abstract void setFragment(@Nullable CommunityCircleListFragment fragment);

    @Nullable
    public CommunityCircleListFragment getFragment() {
        return mFragment;
    }

    @Deprecated
    public static FragmentCircleListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCircleListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_circle_list);
    }

    @Deprecated
    @NonNull
    public static FragmentCircleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (FragmentCircleListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_circle_list,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCircleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentCircleListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_circle_list,
                null, false, component);
    }
}
