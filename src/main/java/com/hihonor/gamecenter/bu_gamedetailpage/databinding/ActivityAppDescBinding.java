/*
 * Holds typed references to the views of the activity_app_desc layout, plus the static factories
 * that create or attach a binding for it. Every factory funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and casts the
 * concrete subclass those return. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the
 * constructor, so a binding stays tied to the one view tree it was created for.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityAppDescBinding extends ViewDataBinding {

    /**
     * Each field is a view from the layout, handed in by the subclass constructor; the subclass
     * must pass every view in the matching argument position.
     */
    @NonNull
    public final HwTextView appDescTvFrom;

    @NonNull
    public final HwTextView appDescTvFromDesc;

    @NonNull
    public final LinearLayout linearContent;

    @NonNull
    public final LinearLayout llAppFrom;

    @NonNull
    public final LinearLayout llDeveloper;

    @NonNull
    public final LinearLayout llDeveloperInfo;

    @NonNull
    public final LinearLayout llEmailInfo;

    @NonNull
    public final LinearLayout llWebsiteInfo;

    @NonNull
    public final HwTextView tvContactInformation;

    @NonNull
    public final HwTextView tvFilingInformation;

    @NonNull
    public final HwTextView tvOfficialWebsite;

    @NonNull
    public final HwTextView zyAppDescDetailContent;

    @NonNull
    public final HwTextView zyAppDescDeveloperContent;

    @NonNull
    public final HwTextView zyAppDescDeveloperEmail;

    @NonNull
    public final HwTextView zyAppDescDeveloperTitle;

    @NonNull
    public final HwTextView zyAppDescDeveloperWebsite;

    @NonNull
    public final HwTextView zyAppDescUpdateContent;

    @NonNull
    public final HwTextView zyAppDescUpdateTime;

    @NonNull
    public final HwTextView zyAppDescUpdateTitle;

    @NonNull
    public final RelativeLayout zyAppDetailReportEntry;

    /**
     * The int goes to ViewDataBinding as the number of observable local fields the subclass
     * tracks.
     */
    protected ActivityAppDescBinding(Object component, View view, int i, HwTextView appDescTvFrom, HwTextView appDescTvFromDesc, LinearLayout linearContent, LinearLayout llAppFrom, LinearLayout llDeveloper, LinearLayout llDeveloperInfo, LinearLayout llEmailInfo, LinearLayout llWebsiteInfo, HwTextView tvContactInformation, HwTextView tvFilingInformation, HwTextView tvOfficialWebsite, HwTextView zyAppDescDetailContent, HwTextView zyAppDescDeveloperContent, HwTextView zyAppDescDeveloperEmail, HwTextView zyAppDescDeveloperTitle, HwTextView zyAppDescDeveloperWebsite, HwTextView zyAppDescUpdateContent, HwTextView zyAppDescUpdateTime, HwTextView zyAppDescUpdateTitle, RelativeLayout zyAppDetailReportEntry) {
        super(component, view, i);
        this.appDescTvFrom = appDescTvFrom;
        this.appDescTvFromDesc = appDescTvFromDesc;
        this.linearContent = linearContent;
        this.llAppFrom = llAppFrom;
        this.llDeveloper = llDeveloper;
        this.llDeveloperInfo = llDeveloperInfo;
        this.llEmailInfo = llEmailInfo;
        this.llWebsiteInfo = llWebsiteInfo;
        this.tvContactInformation = tvContactInformation;
        this.tvFilingInformation = tvFilingInformation;
        this.tvOfficialWebsite = tvOfficialWebsite;
        this.zyAppDescDetailContent = zyAppDescDetailContent;
        this.zyAppDescDeveloperContent = zyAppDescDeveloperContent;
        this.zyAppDescDeveloperEmail = zyAppDescDeveloperEmail;
        this.zyAppDescDeveloperTitle = zyAppDescDeveloperTitle;
        this.zyAppDescDeveloperWebsite = zyAppDescDeveloperWebsite;
        this.zyAppDescUpdateContent = zyAppDescUpdateContent;
        this.zyAppDescUpdateTime = zyAppDescUpdateTime;
        this.zyAppDescUpdateTitle = zyAppDescUpdateTitle;
        this.zyAppDetailReportEntry = zyAppDetailReportEntry;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a container.
     */
    @NonNull
    public static ActivityAppDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAppDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        return (ActivityAppDescBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_desc, null, false, obj);
    }

    /**
     * With z true the new root is attached to viewGroup; with z false the parent only supplies
     * layout params.
     */
    @Deprecated
    @NonNull
    public static ActivityAppDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityAppDescBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_desc, viewGroup, z, obj);
    }

    /**
     * Wraps a view tree already inflated from activity_app_desc instead of inflating a new one.
     */
    public static ActivityAppDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppDescBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityAppDescBinding) ViewDataBinding.bind(obj, view, R.layout.activity_app_desc);
    }

    /**
     * The usual parent-aware entry point; it delegates to the four-argument overload with the
     * default component.
     */
    @NonNull
    public static ActivityAppDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
