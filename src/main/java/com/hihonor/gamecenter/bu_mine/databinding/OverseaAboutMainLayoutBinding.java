/*
 * Declares the data-binding contract for the about screen layout: final fields for views with ids,
 * plus one bindable activity variable. Every static inflate and bind method routes to
 * ViewDataBinding, which builds the concrete binding registered for this layout. The subclass
 * supplies setActivity and the binding logic. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.setting.OverseaAboutActivity;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class OverseaAboutMainLayoutBinding extends ViewDataBinding {

    @NonNull
    public final HwImageView aboutAppLogo;

    @NonNull
    public final HwScrollView aboutBodyScrollView;

    @NonNull
    public final HwTextView aboutUuid;

    @NonNull
    public final HwTextView aboutVersionName;

    @NonNull
    public final LinearLayout appAboutOpenSource;

    @NonNull
    public final LinearLayout appAboutPrivacyPolicy;

    @NonNull
    public final LinearLayout appAboutUserProtocol;

    @NonNull
    public final HwImageView ivPrivacyStatementRedPoint;

    @NonNull
    public final HwImageView ivUserAgreementRedPoint;

    @NonNull
    public final HwTextView tvPrivacyStatement;

    @NonNull
    public final HwTextView tvUserAgreement;

    /**
     * Marked bindable so data binding treats activity as a layout variable. It is written through
     * the subclass's setActivity and read by getActivity.
     */
    @Bindable
    protected OverseaAboutActivity mActivity;

    /**
     * The subclass passes views it has already resolved. _localFieldCount is the number of
     * observable fields the binding tracks.
     */
    protected OverseaAboutMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HwImageView aboutAppLogo, HwScrollView aboutBodyScrollView, HwTextView aboutUuid,
            HwTextView aboutVersionName, LinearLayout appAboutOpenSource,
            LinearLayout appAboutPrivacyPolicy, LinearLayout appAboutUserProtocol,
            HwImageView ivPrivacyStatementRedPoint, HwImageView ivUserAgreementRedPoint,
            HwTextView tvPrivacyStatement, HwTextView tvUserAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutAppLogo = aboutAppLogo;
        this.aboutBodyScrollView = aboutBodyScrollView;
        this.aboutUuid = aboutUuid;
        this.aboutVersionName = aboutVersionName;
        this.appAboutOpenSource = appAboutOpenSource;
        this.appAboutPrivacyPolicy = appAboutPrivacyPolicy;
        this.appAboutUserProtocol = appAboutUserProtocol;
        this.ivPrivacyStatementRedPoint = ivPrivacyStatementRedPoint;
        this.ivUserAgreementRedPoint = ivUserAgreementRedPoint;
        this.tvPrivacyStatement = tvPrivacyStatement;
        this.tvUserAgreement = tvUserAgreement;
    }

    /**
     * Abstract, so the concrete binding decides how a new activity is stored and whether it
     * triggers a rebind.
     */
    public abstract void setActivity(@Nullable OverseaAboutActivity activity);

    @Nullable
    public OverseaAboutActivity getActivity() {
        // Returns null until an activity has been set.
        return mActivity;
    }

    @NonNull
    public static OverseaAboutMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component is whatever was set through DataBindingUtil.setDefaultComponent,
        // or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OverseaAboutMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OverseaAboutMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through data binding and returns the binding for its
        // root, typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.oversea_about_main_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OverseaAboutMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above, but with no parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.oversea_about_main_layout, null, false, component);
    }

    public static OverseaAboutMainLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OverseaAboutMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the layout id to pick the binding class for a view that is already inflated, then
        // casts the result to this abstract type.
        return (OverseaAboutMainLayoutBinding) ViewDataBinding.bind(component, view, R.layout.oversea_about_main_layout);
    }
}
