/*
 * Declares the typed view holder for the activity_setting_gc_float layout: public final fields
 * expose the float-display and dialog switch rows, their labels and the scroll container, along
 * with a bindable GcFloatActivity reference. Instances come from the static inflate and bind
 * overloads, which all end in ViewDataBinding's inflateInternal or bind with this layout's
 * resource id, using the default component when none is given. setActivity is left to a subclass,
 * which also supplies the views through the protected constructor.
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
import com.hihonor.gamecenter.bu_mine.setting.GcFloatActivity;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivitySettingGcFloatBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clSettingDialogSwitchName;
    @NonNull
    public final ConstraintLayout clSettingGcFloatDisplay;
    @NonNull
    public final HwTextView settingActiveNotificationDesc;
    @NonNull
    public final HwTextView settingActiveNotificationName;
    @NonNull
    public final GcSwitch settingActivityDialogSwitch;
    @NonNull
    public final HwTextView settingGcFloatDisplayDesc;
    @NonNull
    public final HwTextView settingGcFloatDisplayName;
    @NonNull
    public final GcSwitch settingGcFloatDisplaySwitch;
    @NonNull
    public final BounceNestedScrollView svSettingGc;
    /**
     * Holds the activity stored by the subclass's setActivity and returned by getActivity; it is
     * null until one is stored.
     */
    @Bindable
    protected GcFloatActivity mActivity;

    /**
     * Only stores the given views. _localFieldCount tells the superclass how many observable
     * fields the concrete binding watches.
     */
    protected ActivitySettingGcFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clSettingDialogSwitchName,
            ConstraintLayout clSettingGcFloatDisplay, HwTextView settingActiveNotificationDesc,
            HwTextView settingActiveNotificationName, GcSwitch settingActivityDialogSwitch,
            HwTextView settingGcFloatDisplayDesc, HwTextView settingGcFloatDisplayName,
            GcSwitch settingGcFloatDisplaySwitch, BounceNestedScrollView svSettingGc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSettingDialogSwitchName = clSettingDialogSwitchName;
        this.clSettingGcFloatDisplay = clSettingGcFloatDisplay;
        this.settingActiveNotificationDesc = settingActiveNotificationDesc;
        this.settingActiveNotificationName = settingActiveNotificationName;
        this.settingActivityDialogSwitch = settingActivityDialogSwitch;
        this.settingGcFloatDisplayDesc = settingGcFloatDisplayDesc;
        this.settingGcFloatDisplayName = settingGcFloatDisplayName;
        this.settingGcFloatDisplaySwitch = settingGcFloatDisplaySwitch;
        this.svSettingGc = svSettingGc;
    }

    @NonNull
    public static ActivitySettingGcFloatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component; with attachToRoot true, the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingGcFloatBinding
    inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Builds the binding from activity_setting_gc_float with the given component, which may be
        // null.
        return ViewDataBinding.<ActivitySettingGcFloatBinding>inflateInternal(inflater, R.layout.activity_setting_gc_float, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingGcFloatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent at all (null root, not attached).
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingGcFloatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingGcFloatBinding>inflateInternal(inflater, R.layout.activity_setting_gc_float, null, false, component);
    }

    public static ActivitySettingGcFloatBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingGcFloatBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only if the view was inflated from activity_setting_gc_float; the
        // resource id lets the library pick the matching binding class.
        return (ActivitySettingGcFloatBinding) ViewDataBinding.bind(component, view, R.layout.activity_setting_gc_float);
    }

    /**
     * The implementing subclass decides whether storing the activity triggers any rebind.
     */
    public abstract void setActivity(@Nullable GcFloatActivity activity);

    @Nullable
    public GcFloatActivity getActivity() {
        return mActivity;
    }
}
