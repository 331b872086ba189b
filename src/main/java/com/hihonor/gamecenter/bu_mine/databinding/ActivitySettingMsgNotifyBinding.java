/*
 * Declares the typed view holder for activity_setting_msg_notify. Its public final fields expose
 * the notification rows (containers, names, descriptions and GcSwitch toggles), plus an arrow
 * layout, a second switch container and the scroll view, along with a bindable
 * SettingMsgNotifyActivity. A concrete subclass supplies the views through the protected
 * constructor and implements setActivity. Callers get instances through the static inflate and
 * bind overloads, which go to ViewDataBinding with this layout's resource id and use the default
 * component when none is given.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView;
import com.hihonor.gamecenter.bu_base.widget.GcSwitch;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.setting.SettingMsgNotifyActivity;
import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivitySettingMsgNotifyBinding extends ViewDataBinding {

    /**
     * Most rows come as a group: a ConstraintLayout container, name and description HwTextViews,
     * and a GcSwitch. Every field is final and set once in the constructor.
     */
    @NonNull
    public final ConstraintLayout clSettingActiveNotificationName;
    @NonNull
    public final ConstraintLayout clSettingReceiveNotification;
    @NonNull
    public final ConstraintLayout clSettingReserveWishListNotificationName;
    @NonNull
    public final ConstraintLayout clSettingSystemNotificationName;
    @NonNull
    public final ConstraintLayout clSettingUpdateCompleteNotification;
    /**
     * Unlike the other containers, this one is an HnCardAnimLinearLayout.
     */
    @NonNull
    public final HnCardAnimLinearLayout hcalArrow;
    @NonNull
    public final ConstraintLayout secondSwitchCl;
    @NonNull
    public final HwTextView settingActiveNotificationDesc;
    @NonNull
    public final HwTextView settingActiveNotificationName;
    @NonNull
    public final GcSwitch settingActiveNotificationSwitch;
    /**
     * The receive-notification row has a name and a switch but no description field.
     */
    @NonNull
    public final HwTextView settingReceiveNotificationName;
    @NonNull
    public final GcSwitch settingReceiveNotificationSwitch;
    @NonNull
    public final HwTextView settingReserveWishListNotificationDesc;
    @NonNull
    public final HwTextView settingReserveWishListNotificationName;
    @NonNull
    public final GcSwitch settingReserveWishListNotificationSwitch;
    @NonNull
    public final HwTextView settingSystemNotificationDesc;
    @NonNull
    public final HwTextView settingSystemNotificationName;
    @NonNull
    public final GcSwitch settingSystemNotificationSwitch;
    @NonNull
    public final HwTextView settingUpdateCompleteNotifyDesc;
    @NonNull
    public final HwTextView settingUpdateCompleteNotifyName;
    @NonNull
    public final GcSwitch settingUpdateCompleteNotifySwitch;
    /**
     * The scrolling container that holds the whole screen.
     */
    @NonNull
    public final BounceNestedScrollView svSettingReceive;
    /**
     * Holds the activity stored by the subclass's setActivity and returned by getActivity; it is
     * null until one is stored.
     */
    @Bindable
    protected SettingMsgNotifyActivity mActivity;

    /**
     * Assigns each view to the field of the same name. Callers must pass the views in exactly this
     * order: many parameters share a type, so a swap would compile but wire the wrong view.
     * _localFieldCount is the number of observed fields the subclass watches.
     */
    protected ActivitySettingMsgNotifyBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            ConstraintLayout clSettingActiveNotificationName,
            ConstraintLayout clSettingReceiveNotification,
            ConstraintLayout clSettingReserveWishListNotificationName,
            ConstraintLayout clSettingSystemNotificationName,
            ConstraintLayout clSettingUpdateCompleteNotification,
            HnCardAnimLinearLayout hcalArrow, ConstraintLayout secondSwitchCl,
            HwTextView settingActiveNotificationDesc, HwTextView settingActiveNotificationName,
            GcSwitch settingActiveNotificationSwitch, HwTextView settingReceiveNotificationName,
            GcSwitch settingReceiveNotificationSwitch,
            HwTextView settingReserveWishListNotificationDesc,
            HwTextView settingReserveWishListNotificationName,
            GcSwitch settingReserveWishListNotificationSwitch,
            HwTextView settingSystemNotificationDesc,
            HwTextView settingSystemNotificationName, GcSwitch settingSystemNotificationSwitch,
            HwTextView settingUpdateCompleteNotifyDesc,
            HwTextView settingUpdateCompleteNotifyName,
            GcSwitch settingUpdateCompleteNotifySwitch,
            BounceNestedScrollView svSettingReceive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSettingActiveNotificationName = clSettingActiveNotificationName;
        this.clSettingReceiveNotification = clSettingReceiveNotification;
        this.clSettingReserveWishListNotificationName =
                clSettingReserveWishListNotificationName;
        this.clSettingSystemNotificationName = clSettingSystemNotificationName;
        this.clSettingUpdateCompleteNotification = clSettingUpdateCompleteNotification;
        this.hcalArrow = hcalArrow;
        this.secondSwitchCl = secondSwitchCl;
        this.settingActiveNotificationDesc = settingActiveNotificationDesc;
        this.settingActiveNotificationName = settingActiveNotificationName;
        this.settingActiveNotificationSwitch = settingActiveNotificationSwitch;
        this.settingReceiveNotificationName = settingReceiveNotificationName;
        this.settingReceiveNotificationSwitch = settingReceiveNotificationSwitch;
        this.settingReserveWishListNotificationDesc =
                settingReserveWishListNotificationDesc;
        this.settingReserveWishListNotificationName =
                settingReserveWishListNotificationName;
        this.settingReserveWishListNotificationSwitch =
                settingReserveWishListNotificationSwitch;
        this.settingSystemNotificationDesc = settingSystemNotificationDesc;
        this.settingSystemNotificationName = settingSystemNotificationName;
        this.settingSystemNotificationSwitch = settingSystemNotificationSwitch;
        this.settingUpdateCompleteNotifyDesc = settingUpdateCompleteNotifyDesc;
        this.settingUpdateCompleteNotifyName = settingUpdateCompleteNotifyName;
        this.settingUpdateCompleteNotifySwitch = settingUpdateCompleteNotifySwitch;
        this.svSettingReceive = svSettingReceive;
    }

    @NonNull
    public static ActivitySettingMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated hierarchy is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingMsgNotifyBinding
    inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Builds the binding from activity_setting_msg_notify with the given component, which may
        // be null.
        return ViewDataBinding.<ActivitySettingMsgNotifyBinding>inflateInternal(inflater, R.layout.activity_setting_msg_notify, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingMsgNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false leaves the result detached, with no layout
        // parameters from a parent.
        return ViewDataBinding.<ActivitySettingMsgNotifyBinding>inflateInternal(inflater, R.layout.activity_setting_msg_notify, null, false, component);
    }

    public static ActivitySettingMsgNotifyBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingMsgNotifyBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only if the view was inflated from activity_setting_msg_notify.
        return (ActivitySettingMsgNotifyBinding) ViewDataBinding.bind(component, view, R.layout.activity_setting_msg_notify);
    }

    /**
     * The implementing subclass decides whether storing the activity rebinds anything.
     */
    public abstract void setActivity(@Nullable SettingMsgNotifyActivity activity);

    @Nullable
    public SettingMsgNotifyActivity getActivity() {
        // Returns the last value the subclass stored, possibly null.
        return mActivity;
    }
}
