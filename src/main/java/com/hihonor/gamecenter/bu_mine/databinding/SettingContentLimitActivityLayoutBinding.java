package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView;
import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_base.widget.GcSwitch;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.setting.ContentLimitActivity;

/**
 * Binding for setting_content_limit_activity_layout: the content limit switch and one radio row
 * per age level.
 */
public abstract class SettingContentLimitActivityLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llSettingKidAgeLevel;
    @NonNull
    public final ImageView radioSettingAllYearsOrOlder;
    @NonNull
    public final ImageView radioSettingEightYearsOrOlder;
    @NonNull
    public final ImageView radioSettingEighteenYearsOrOlder;
    @NonNull
    public final ImageView radioSettingSixteenYearsOrOlder;
    @NonNull
    public final ImageView radioSettingThreeYearsOrOlder;
    @NonNull
    public final ImageView radioSettingTwelveYearsOrOlder;
    @NonNull
    public final RelativeLayout rlSettingContentLimitSwitch;
    @NonNull
    public final RelativeLayout settingAllYearsOrOlderContainer;
    @NonNull
    public final TypefaceTextView settingAllYearsOrOlderTitle;
    @NonNull
    public final HwTextView settingContentLimitDescription;
    @NonNull
    public final GcSwitch settingContentLimitSwitch;
    @NonNull
    public final RelativeLayout settingEightYearsOrOlderContainer;
    @NonNull
    public final TypefaceTextView settingEightYearsOrOlderTitle;
    @NonNull
    public final RelativeLayout settingEighteenYearsOrOlderContainer;
    @NonNull
    public final TypefaceTextView settingEighteenYearsOrOlderTitle;
    @NonNull
    public final RelativeLayout settingSixteenYearsOrOlderContainer;
    @NonNull
    public final TypefaceTextView settingSixteenYearsOrOlderTitle;
    @NonNull
    public final RelativeLayout settingThreeYearsOrOlderContainer;
    @NonNull
    public final TypefaceTextView settingThreeYearsOrOlderTitle;
    @NonNull
    public final RelativeLayout settingTwelveYearsOrOlderContainer;
    @NonNull
    public final TypefaceTextView settingTwelveYearsOrOlderTitle;
    @NonNull
    public final BounceNestedScrollView svContentLimitSwitch;
    @Bindable
    protected ContentLimitActivity mActivity;

    protected SettingContentLimitActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llSettingKidAgeLevel,
            ImageView radioSettingAllYearsOrOlder,
            ImageView radioSettingEightYearsOrOlder,
            ImageView radioSettingEighteenYearsOrOlder,
            ImageView radioSettingSixteenYearsOrOlder,
            ImageView radioSettingThreeYearsOrOlder,
            ImageView radioSettingTwelveYearsOrOlder,
            RelativeLayout rlSettingContentLimitSwitch,
            RelativeLayout settingAllYearsOrOlderContainer,
            TypefaceTextView settingAllYearsOrOlderTitle,
            HwTextView settingContentLimitDescription,
            GcSwitch settingContentLimitSwitch,
            RelativeLayout settingEightYearsOrOlderContainer,
            TypefaceTextView settingEightYearsOrOlderTitle,
            RelativeLayout settingEighteenYearsOrOlderContainer,
            TypefaceTextView settingEighteenYearsOrOlderTitle,
            RelativeLayout settingSixteenYearsOrOlderContainer,
            TypefaceTextView settingSixteenYearsOrOlderTitle,
            RelativeLayout settingThreeYearsOrOlderContainer,
            TypefaceTextView settingThreeYearsOrOlderTitle,
            RelativeLayout settingTwelveYearsOrOlderContainer,
            TypefaceTextView settingTwelveYearsOrOlderTitle,
            BounceNestedScrollView svContentLimitSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSettingKidAgeLevel = llSettingKidAgeLevel;
        this.radioSettingAllYearsOrOlder = radioSettingAllYearsOrOlder;
        this.radioSettingEightYearsOrOlder = radioSettingEightYearsOrOlder;
        this.radioSettingEighteenYearsOrOlder = radioSettingEighteenYearsOrOlder;
        this.radioSettingSixteenYearsOrOlder = radioSettingSixteenYearsOrOlder;
        this.radioSettingThreeYearsOrOlder = radioSettingThreeYearsOrOlder;
        this.radioSettingTwelveYearsOrOlder = radioSettingTwelveYearsOrOlder;
        this.rlSettingContentLimitSwitch = rlSettingContentLimitSwitch;
        this.settingAllYearsOrOlderContainer = settingAllYearsOrOlderContainer;
        this.settingAllYearsOrOlderTitle = settingAllYearsOrOlderTitle;
        this.settingContentLimitDescription = settingContentLimitDescription;
        this.settingContentLimitSwitch = settingContentLimitSwitch;
        this.settingEightYearsOrOlderContainer = settingEightYearsOrOlderContainer;
        this.settingEightYearsOrOlderTitle = settingEightYearsOrOlderTitle;
        this.settingEighteenYearsOrOlderContainer = settingEighteenYearsOrOlderContainer;
        this.settingEighteenYearsOrOlderTitle = settingEighteenYearsOrOlderTitle;
        this.settingSixteenYearsOrOlderContainer = settingSixteenYearsOrOlderContainer;
        this.settingSixteenYearsOrOlderTitle = settingSixteenYearsOrOlderTitle;
        this.settingThreeYearsOrOlderContainer = settingThreeYearsOrOlderContainer;
        this.settingThreeYearsOrOlderTitle = settingThreeYearsOrOlderTitle;
        this.settingTwelveYearsOrOlderContainer = settingTwelveYearsOrOlderContainer;
        this.settingTwelveYearsOrOlderTitle = settingTwelveYearsOrOlderTitle;
        this.svContentLimitSwitch = svContentLimitSwitch;
    }

    @NonNull
    public static SettingContentLimitActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (SettingContentLimitActivityLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_content_limit_activity_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingContentLimitActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingContentLimitActivityLayoutBinding bind(@NonNull View view) {
        return (SettingContentLimitActivityLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.setting_content_limit_activity_layout);
    }

    public abstract void setActivity(@Nullable ContentLimitActivity activity);

    @Nullable
    public ContentLimitActivity getActivity() {
        return mActivity;
    }
}
