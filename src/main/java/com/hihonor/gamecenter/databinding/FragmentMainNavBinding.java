/*
 * Declares the data-binding class for the fragment_main_nav layout, exposing its blur containers,
 * head layout, banner image, root ConstraintLayout and view pager as final fields, plus one
 * bindable fragment variable. The static factories delegate to ViewDataBinding with the layout id,
 * using DataBindingUtil.getDefaultComponent() when no component is passed. The concrete binding
 * supplies setFragment, and getFragment reads the stored mFragment.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager;
import com.hihonor.gamecenter.bu_base.widget.WrapHnBlurBottomContainer;
import com.hihonor.gamecenter.module.newmain.MainNavFragment;
import com.hihonor.gamecenter.widgets.MainNavHeadLayout;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public abstract class FragmentMainNavBinding extends ViewDataBinding {

    @NonNull
    public final WrapHnBlurBottomContainer hnBlurBottomContainer;

    @NonNull
    public final HnBlurBasePattern hnBlurPattern;

    @NonNull
    public final HnBlurTopContainer hnBlurTopContainer;

    @NonNull
    public final MainNavHeadLayout hnBlurTopView;

    @NonNull
    public final HwImageView ivTopBanner;

    @Bindable
    protected MainNavFragment mFragment;

    @NonNull
    public final ConstraintLayout layoutMainNav;

    @NonNull
    public final RtlViewPager viewPager;

    /**
     * Implemented by the concrete binding class generated for this layout.
     */
    public abstract void setFragment(@Nullable MainNavFragment mainNavFragment);

    public static FragmentMainNavBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainNavBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainNavBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes view comes from fragment_main_nav, since the library picks the binding
        // type by that layout id.
        return (FragmentMainNavBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_main_nav);
    }

    @NonNull
    @Deprecated
    public static FragmentMainNavBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true and viewGroup is non-null, the new view is attached to viewGroup.
        return (FragmentMainNavBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_main_nav, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentMainNavBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainNavBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attachment, so the caller places getRoot().
        return (FragmentMainNavBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_main_nav, null, false, obj);
    }

    /**
     * Returns mFragment, which stays null until a fragment is set.
     */
    @Nullable
    public MainNavFragment getFragment() {
        return this.mFragment;
    }

    /**
     * i is the observed local field count for ViewDataBinding. The views arrive already located
     * and go into the final fields, while mFragment is left null.
     */
    protected FragmentMainNavBinding(Object obj, View view, int i, WrapHnBlurBottomContainer wrapHnBlurBottomContainer, HnBlurBasePattern hnBlurBasePattern, HnBlurTopContainer hnBlurTopContainer, MainNavHeadLayout mainNavHeadLayout, HwImageView hwImageView, ConstraintLayout constraintLayout, RtlViewPager rtlViewPager) {
        super(obj, view, i);
        this.hnBlurBottomContainer = wrapHnBlurBottomContainer;
        this.hnBlurPattern = hnBlurBasePattern;
        this.hnBlurTopContainer = hnBlurTopContainer;
        this.hnBlurTopView = mainNavHeadLayout;
        this.ivTopBanner = hwImageView;
        this.layoutMainNav = constraintLayout;
        this.viewPager = rtlViewPager;
    }
}
