/*
 * Exposes the eight views of the community_item_provider_child_activities layout as public final
 * fields. They are a go button, a cover image and a view layered over it, an activity tag label,
 * app name and description texts, a LinearLayout, and a RoundedConstraintLayout. Static factories
 * either inflate that layout or attach to a view already inflated from it. Overloads without a
 * component fill in DataBindingUtil's default component and forward to the overloads that take
 * one. Those hand the layout id to ViewDataBinding and cast the binding returned.
 * CommunityItemProviderChildActivitiesBindingImpl passes the layout root as layoutActivitiesItem.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class CommunityItemProviderChildActivitiesBinding extends ViewDataBinding {

    @NonNull
    public final HwButton btnGo;

    @NonNull
    public final ClickImageView ivImageCover;

    @NonNull
    public final RoundedConstraintLayout layoutActivitiesItem;

    @NonNull
    public final LinearLayout llDisplayView;

    @NonNull
    public final HwTextView tvActivitiesTag;

    @NonNull
    public final HwTextView tvAppName;

    @NonNull
    public final HwTextView tvDesc;

    @NonNull
    public final View viewImageShadow;

    /**
     * The views arrive by position in exactly this order. Three parameters share the HwTextView
     * type, so swapping tvActivitiesTag, tvAppName or tvDesc would still compile but would bind
     * the wrong text view.
     */
    protected CommunityItemProviderChildActivitiesBinding(Object component, View view, int localFieldCount, HwButton btnGo, ClickImageView ivImageCover, RoundedConstraintLayout layoutActivitiesItem, LinearLayout llDisplayView, HwTextView tvActivitiesTag, HwTextView tvAppName, HwTextView tvDesc, View viewImageShadow) {
        super(component, view, localFieldCount);
        this.btnGo = btnGo;
        this.ivImageCover = ivImageCover;
        this.layoutActivitiesItem = layoutActivitiesItem;
        this.llDisplayView = llDisplayView;
        this.tvActivitiesTag = tvActivitiesTag;
        this.tvAppName = tvAppName;
        this.tvDesc = tvDesc;
        this.viewImageShadow = viewImageShadow;
    }

    public static CommunityItemProviderChildActivitiesBinding bind(@NonNull View view) {
        // The default component is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true the root is added to viewGroup. Otherwise viewGroup only supplies
     * layout params for the root.
     */
    @NonNull
    public static CommunityItemProviderChildActivitiesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // This adds only the default component and then follows the four-argument inflate.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if view came from community_item_provider_child_activities. The
     * binding component may be null.
     */
    @Deprecated
    public static CommunityItemProviderChildActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to build. A view from another
        // layout yields a different binding type, and the cast throws.
        return (CommunityItemProviderChildActivitiesBinding) ViewDataBinding.bind(component, view, R.layout.community_item_provider_child_activities);
    }

    @Deprecated
    @NonNull
    public static CommunityItemProviderChildActivitiesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Inflation and binding happen in one inflateInternal call, so the returned binding
        // already holds all eight views.
        return (CommunityItemProviderChildActivitiesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.community_item_provider_child_activities, viewGroup, attachToParent, component);
    }

    @NonNull
    public static CommunityItemProviderChildActivitiesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This is the parentless form. It takes the same path as the overload below with the
        // default component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityItemProviderChildActivitiesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With no parent and no attach, the root's layout params come only from the container it
        // is later added to.
        return (CommunityItemProviderChildActivitiesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.community_item_provider_child_activities, null, false, component);
    }
}
