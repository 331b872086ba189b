/*
 * Holds typed references to four views of the community_item_provider_child_kv_item layout: an
 * image and a text label, both named as nav bar views, an HwEventBadge and a View named as a red
 * dot. The layout root gets no field here; CommunityItemProviderChildKvItemBindingImpl keeps it
 * itself. Static factories either inflate the layout or attach to a view already inflated from it.
 * Overloads without a component fill in DataBindingUtil's default component and forward to the
 * overloads that take one, which pass the layout id to ViewDataBinding and cast the result.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class CommunityItemProviderChildKvItemBinding extends ViewDataBinding {

    @NonNull
    public final HwImageView ivNavBar;

    @NonNull
    public final HwEventBadge navNumView;

    @NonNull
    public final View navRedDot;

    @NonNull
    public final HwTextView tvNavBar;

    /**
     * The views arrive by position in this order. A subclass must pass navNumView and navRedDot as
     * the second and third arguments even though they are slots 4 and 3 in its id table.
     */
    protected CommunityItemProviderChildKvItemBinding(Object component, View view, int localFieldCount, HwImageView ivNavBar, HwEventBadge navNumView, View navRedDot, HwTextView tvNavBar) {
        super(component, view, localFieldCount);
        this.ivNavBar = ivNavBar;
        this.navNumView = navNumView;
        this.navRedDot = navRedDot;
        this.tvNavBar = tvNavBar;
    }

    public static CommunityItemProviderChildKvItemBinding bind(@NonNull View view) {
        // The default component is null until DataBindingUtil.setDefaultComponent sets one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true the root is added to viewGroup. Otherwise viewGroup only supplies
     * layout params.
     */
    @NonNull
    public static CommunityItemProviderChildKvItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // This adds the default component and delegates, with attachToParent keeping the same
        // meaning.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if view came from community_item_provider_child_kv_item. The
     * binding component may be null.
     */
    @Deprecated
    public static CommunityItemProviderChildKvItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding ViewDataBinding builds. A view from a different
        // layout makes this cast throw.
        return (CommunityItemProviderChildKvItemBinding) ViewDataBinding.bind(component, view, R.layout.community_item_provider_child_kv_item);
    }

    @Deprecated
    @NonNull
    public static CommunityItemProviderChildKvItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Inflation and binding happen together in inflateInternal, so all four fields are set
        // when this returns.
        return (CommunityItemProviderChildKvItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.community_item_provider_child_kv_item, viewGroup, attachToParent, component);
    }

    @NonNull
    public static CommunityItemProviderChildKvItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This parentless overload goes through the component-taking inflate below.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityItemProviderChildKvItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With a null parent and no attach, the root has no layout params until the caller adds it
        // to a container.
        return (CommunityItemProviderChildKvItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.community_item_provider_child_kv_item, null, false, component);
    }
}
