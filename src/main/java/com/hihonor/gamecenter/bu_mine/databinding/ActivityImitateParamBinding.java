/*
 * Declares a typed binding for the imitate-param layout with no binding variables; it only exposes
 * ten views from that layout as final fields. The inflate and bind overloads that take no
 * component fetch the default one from DataBindingUtil and forward to the deprecated overloads.
 * Those overloads give the layout resource to ViewDataBinding, which creates the concrete
 * subclass. The country-code and device-model text views use an imported HwTextView class. The
 * push-token text views use a same-named class from another package, so a change to either widget
 * type in the layout must also change the matching field type here.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcardview.widget.HnListCardLayout;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityImitateParamBinding extends ViewDataBinding {
    @NonNull
    public final HwButton btnScanQrCode;
    /**
     * A list card layout rather than a plain container; the subclass clears its tag after mapping.
     */
    @NonNull
    public final HnListCardLayout clImitateSwitch;
    @NonNull
    public final ConstraintLayout clPushToken;
    @NonNull
    public final ConstraintLayout lyImitateCountryCode;
    @NonNull
    public final ConstraintLayout lyImitateDeviceModel;
    /**
     * Typed as a plain View, so any view class at this id will satisfy the cast in the subclass.
     */
    @NonNull
    public final View lyImitateSwitch;
    @NonNull
    public final HwTextView tvImitateCountryCode;
    @NonNull
    public final HwTextView tvImitateDeviceModel;
    /**
     * Fully qualified because the simple name HwTextView already refers to the imported class from
     * the other package.
     */
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvPushTokenContent;
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvPushTokenTitle;

    @NonNull
    public static ActivityImitateParamBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and attachToRoot false, returning a detached view tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImitateParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_imitate_param layout for the id-based
     * lookup to yield this type.
     */
    public static ActivityImitateParamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImitateParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because root is null, layout parameters on the top view are not resolved against any
        // parent.
        return ViewDataBinding.<ActivityImitateParamBinding>inflateInternal(inflater, R.layout.activity_imitate_param, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityImitateParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityImitateParamBinding>inflateInternal(inflater, R.layout.activity_imitate_param, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityImitateParamBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the layout id mapping to this binding type.
        return (ActivityImitateParamBinding) bind(component, view, R.layout.activity_imitate_param);
    }

    /**
     * The order of the constructor parameters must match the subclass's argument list exactly.
     * Several parameters share a type (three ConstraintLayouts, four text views), so swapping two
     * still compiles but wires a field to the wrong view.
     */
    protected ActivityImitateParamBinding(Object bindingComponent, View root, int localFieldCount, HwButton btnScanQrCode, HnListCardLayout clImitateSwitch, ConstraintLayout clPushToken,
                                          ConstraintLayout lyImitateCountryCode, ConstraintLayout lyImitateDeviceModel, View lyImitateSwitch, HwTextView tvImitateCountryCode,
                                          HwTextView tvImitateDeviceModel, com.hihonor.uikit.hwtextview.widget.HwTextView tvPushTokenContent,
                                          com.hihonor.uikit.hwtextview.widget.HwTextView tvPushTokenTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnScanQrCode = btnScanQrCode;
        this.clImitateSwitch = clImitateSwitch;
        this.clPushToken = clPushToken;
        this.lyImitateCountryCode = lyImitateCountryCode;
        this.lyImitateDeviceModel = lyImitateDeviceModel;
        this.lyImitateSwitch = lyImitateSwitch;
        this.tvImitateCountryCode = tvImitateCountryCode;
        this.tvImitateDeviceModel = tvImitateDeviceModel;
        this.tvPushTokenContent = tvPushTokenContent;
        this.tvPushTokenTitle = tvPushTokenTitle;
    }
}
