/*
 * Gives typed access to the com_page_layout views: a blur-pattern container with top and bottom
 * parts, a main title view, a sub-tab indicator, a content area and a view pager, plus two child
 * bindings for included layouts. Static bind and inflate overloads all end in ViewDataBinding.bind
 * or inflateInternal with this layout id, and the shorter ones supply DataBindingUtil's default
 * component. The protected constructor receives the views and child bindings already located and
 * stores them in final fields. Views inside the included layouts are therefore reached through
 * baseTitle or toolbarLayout, not directly.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.CommonMainTitleView;
import com.hihonor.gamecenter.bu_base.widget.MySubTabWidget;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBottomContainer;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;

public abstract class ComPageLayoutBinding extends ViewDataBinding {
    /**
     * Child binding of the included app_activity_base layout rather than a view; reach that
     * layout's views through its own fields.
     */
    @NonNull
    public final AppActivityBaseBinding baseTitle;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final HnBlurBottomContainer hnBlurBottomContainer;
    @NonNull
    public final HnBlurBasePattern hnBlurPattern;
    @NonNull
    public final HnBlurTopContainer hnBlurTop;
    @NonNull
    public final MySubTabWidget indicatorContainer;
    @NonNull
    public final CommonMainTitleView layoutSearchHorizontal;
    /**
     * Child binding of the included toolbar_layout, used the same way as baseTitle.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;
    @NonNull
    public final RtlViewPager viewPager;

    public static ComPageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComPageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from an inflation of com_page_layout for this cast to succeed.
        return (ComPageLayoutBinding) ViewDataBinding.bind(component, view, R.layout.com_page_layout);
    }

    @Deprecated
    @NonNull
    public static ComPageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the root joins viewGroup; with false, viewGroup only shapes the
        // root's layout params.
        return (ComPageLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.com_page_layout, viewGroup, attachToParent, component);
    }

    @NonNull
    public static ComPageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ComPageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // A null parent leaves the root detached and without parent layout params, so the caller
        // attaches getRoot() itself.
        return (ComPageLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.com_page_layout, null, false, component);
    }

    /**
     * localFieldCount is the observed local field count; the subclass passes 2, one per include.
     * Arguments are ordered by field name, not by slot. Swapping two arguments of the same type
     * still compiles but binds the wrong view.
     */
    protected ComPageLayoutBinding(Object component, View view, int localFieldCount, AppActivityBaseBinding appActivityBaseBinding, RelativeLayout relativeLayout, HnBlurBottomContainer hnBlurBottomContainer, HnBlurBasePattern hnBlurBasePattern, HnBlurTopContainer hnBlurTopContainer, MySubTabWidget mySubTabWidget, CommonMainTitleView commonMainTitleView, ToolbarLayoutBinding toolbarLayoutBinding, RtlViewPager rtlViewPager) {
        super(component, view, localFieldCount);
        // Each field takes the argument in its matching position, so a subclass must pass its
        // mapped views in exactly this order.
        this.baseTitle = appActivityBaseBinding;
        this.contentLayout = relativeLayout;
        this.hnBlurBottomContainer = hnBlurBottomContainer;
        this.hnBlurPattern = hnBlurBasePattern;
        this.hnBlurTop = hnBlurTopContainer;
        this.indicatorContainer = mySubTabWidget;
        this.layoutSearchHorizontal = commonMainTitleView;
        this.toolbarLayout = toolbarLayoutBinding;
        this.viewPager = rtlViewPager;
    }
}
