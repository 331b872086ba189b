/*
 * Declares the binding for the fragment_mine_layout layout. It holds final references to 32 views
 * of the personal page, plus a bindable MineFragment, and offers static inflate and bind entry
 * points. A subclass supplies every view through the constructor and implements setFragment;
 * getFragment returns whatever was last stored. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource, and each bind overload casts the
 * result of ViewDataBinding.bind for that resource. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.base_ui.view.CustomMotionLayout;
import com.hihonor.gamecenter.base_ui.view.ExtendedHwImageView;
import com.hihonor.gamecenter.module.mine.MineFragment;
import com.hihonor.membercard.ui.view.MineCardEntryView;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class FragmentMineLayoutBinding extends ViewDataBinding {

    public final View blurView;
    public final Space endSpace;
    public final FrameLayout endSpaceLayout;
    /**
     * Unlike ivVipLevel and the other image fields, this field uses the imported HwImageView from
     * com.hihonor.uikit.hwimageview.widget rather than the phone package. The two classes share a
     * simple name but are different types, so a view of the other type cannot be passed here.
     */
    public final HwImageView hivPersonalHomepage;
    public final HwRecyclerView hwRecyclerView;
    public final MineCardEntryView ivMemberLevel;
    public final ConstraintLayout ivMessageLayout;
    public final View ivMessageLayoutBg;
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivVipLevel;
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivVipTitleLevel;
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivWelfareEnjoyCardStatus;
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivWelfareEnjoyCardStatusTitle;
    public final FrameLayout llMemberLevel;
    public final LinearLayout llPersonalHomepage;
    public final HwTextView loginAccountTip;
    public final Barrier loginAndPersonalHomepageBarrier;
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView messageBtn;
    public final HwEventBadge messageRedView;
    public final View mineHeadBgView;
    public final HwButton mineLogin;
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView mineTopSettingBtn;
    public final CustomMotionLayout motion;
    public final TextView personalHomepage;
    public final ConstraintLayout rlVipLevelLayout;
    public final Space space;
    public final LinearLayout specialMarkLayout;
    public final Space startSpace;
    public final FrameLayout startSpaceLayout;
    public final LinearLayout statusBarLayout;
    public final View statusBarView;
    public final HwTextView textViewTitle;
    public final ExtendedHwImageView zyManageUserAvatar;
    @Bindable
    protected MineFragment mFragment;

    /**
     * Parameters are assigned to fields in the order listed. Several share a type (View, Space,
     * FrameLayout and the phone HwImageView), so a caller that swaps two arguments of the same
     * type still compiles but ties the wrong view to a field.
     */
    protected FragmentMineLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        View blurView, Space endSpace, FrameLayout endSpaceLayout,
        HwImageView hivPersonalHomepage, HwRecyclerView hwRecyclerView,
        MineCardEntryView ivMemberLevel, ConstraintLayout ivMessageLayout,
        View ivMessageLayoutBg, com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivVipLevel,
        com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivVipTitleLevel,
        com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivWelfareEnjoyCardStatus,
        com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivWelfareEnjoyCardStatusTitle,
        FrameLayout llMemberLevel, LinearLayout llPersonalHomepage, HwTextView loginAccountTip,
        Barrier loginAndPersonalHomepageBarrier, com.hihonor.uikit.phone.hwimageview.widget.HwImageView messageBtn,
        HwEventBadge messageRedView,
        View mineHeadBgView, HwButton mineLogin, com.hihonor.uikit.phone.hwimageview.widget.HwImageView mineTopSettingBtn,
        CustomMotionLayout motion, TextView personalHomepage, ConstraintLayout rlVipLevelLayout,
        Space space, LinearLayout specialMarkLayout, Space startSpace,
        FrameLayout startSpaceLayout, LinearLayout statusBarLayout, View statusBarView,
        HwTextView textViewTitle, ExtendedHwImageView zyManageUserAvatar) {
        // The subclass passes 0 here because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.endSpace = endSpace;
        this.endSpaceLayout = endSpaceLayout;
        this.hivPersonalHomepage = hivPersonalHomepage;
        this.hwRecyclerView = hwRecyclerView;
        this.ivMemberLevel = ivMemberLevel;
        this.ivMessageLayout = ivMessageLayout;
        this.ivMessageLayoutBg = ivMessageLayoutBg;
        this.ivVipLevel = ivVipLevel;
        this.ivVipTitleLevel = ivVipTitleLevel;
        this.ivWelfareEnjoyCardStatus = ivWelfareEnjoyCardStatus;
        this.ivWelfareEnjoyCardStatusTitle = ivWelfareEnjoyCardStatusTitle;
        this.llMemberLevel = llMemberLevel;
        this.llPersonalHomepage = llPersonalHomepage;
        this.loginAccountTip = loginAccountTip;
        this.loginAndPersonalHomepageBarrier = loginAndPersonalHomepageBarrier;
        this.messageBtn = messageBtn;
        this.messageRedView = messageRedView;
        this.mineHeadBgView = mineHeadBgView;
        this.mineLogin = mineLogin;
        this.mineTopSettingBtn = mineTopSettingBtn;
        this.motion = motion;
        this.personalHomepage = personalHomepage;
        this.rlVipLevelLayout = rlVipLevelLayout;
        this.space = space;
        this.specialMarkLayout = specialMarkLayout;
        this.startSpace = startSpace;
        this.startSpaceLayout = startSpaceLayout;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.textViewTitle = textViewTitle;
        this.zyManageUserAvatar = zyManageUserAvatar;
    }

    /**
     * Implementations store the fragment and request a rebind. Null is accepted, and with null
     * stored the click handlers do nothing.
     */
    public abstract void setFragment(@Nullable MineFragment Fragment);

    @Nullable
    public MineFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, the parent only supplies layout
        // parameters and the caller must add the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_mine_layout and returns the binding created
        // for it. The generic return type supplies the cast to this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attaching, the root view comes back detached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<FragmentMineLayoutBinding>inflateInternal(inflater, R.layout.fragment_mine_layout, null, false, component);
    }

    public static FragmentMineLayoutBinding bind(@NonNull View view) {
        // Binds a view hierarchy that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_mine_layout, because bind is looked
        // up by that layout id.
        return (FragmentMineLayoutBinding) bind(component, view, R.layout.fragment_mine_layout);
    }
}
