/*
 * Declares the typed holder for the fragment_community_circle_guide layout: nine view fields, a
 * bindable CommunityCircleGuideFragment and static factories. Public factories add
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. Those overloads call
 * ViewDataBinding with R.layout.fragment_community_circle_guide and cast the result to this type.
 * A subclass passes the located views through the protected constructor and implements
 * setFragment.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.fragment.CommunityCircleGuideFragment;
import com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager;
import com.hihonor.gamecenter.bu_base.widget.MySubTabWidget;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * @noinspection ALL
 */
public abstract class FragmentCommunityCircleGuideBinding extends ViewDataBinding {
    @NonNull
    public final HwImageView circleIcon;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ConstraintLayout headLayout;

    @NonNull
    public final MySubTabWidget indicatorContainer;

    @NonNull
    public final LinearLayout linearCircleGuideTop;

    @NonNull
    public final LinearLayout linearContent;

    @NonNull
    public final HwImageView topImageView;

    @NonNull
    public final HwTextView tvCircleAddTitle;

    @NonNull
    public final RtlViewPager viewPager;

    /**
     * Stays null until a subclass's setFragment assigns it. getFragment returns it unchanged,
     * possibly null.
     */
    @Bindable
    protected CommunityCircleGuideFragment mFragment;

    /**
     * Every view field is final and assigned only here, so each keeps the view found at
     * construction for the life of the binding.
     */
    protected FragmentCommunityCircleGuideBinding(Object _bindingComponent, View _root,
            int _localFieldCount, HwImageView circleIcon, RelativeLayout contentLayout,
            ConstraintLayout headLayout, MySubTabWidget indicatorContainer,
            LinearLayout linearCircleGuideTop, LinearLayout linearContent,
            HwImageView topImageView, HwTextView tvCircleAddTitle, RtlViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleIcon = circleIcon;
        this.contentLayout = contentLayout;
        this.headLayout = headLayout;
        this.indicatorContainer = indicatorContainer;
        this.linearCircleGuideTop = linearCircleGuideTop;
        this.linearContent = linearContent;
        this.topImageView = topImageView;
        this.tvCircleAddTitle = tvCircleAddTitle;
        this.viewPager = viewPager;
    }

    /**
     * Expects a view inflated from fragment_community_circle_guide. The default component may be
     * null.
     */
    public static FragmentCommunityCircleGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityCircleGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the tree is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityCircleGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract because storing the value and any follow-up rebinding are left to the concrete
     * binding class.
     */
    public abstract void setFragment(@Nullable CommunityCircleGuideFragment fragment);

    @Nullable
    public CommunityCircleGuideFragment getFragment() {
        return mFragment;
    }

    @Deprecated
    public static FragmentCommunityCircleGuideBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The returned object is cast to this type, so the view must belong to the layout named
        // here.
        return (FragmentCommunityCircleGuideBinding) ViewDataBinding.bind(component, view, R.layout.fragment_community_circle_guide);
    }

    @Deprecated
    @NonNull
    public static FragmentCommunityCircleGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCommunityCircleGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community_circle_guide, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCommunityCircleGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentCommunityCircleGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community_circle_guide, null, false, component);
    }
}
