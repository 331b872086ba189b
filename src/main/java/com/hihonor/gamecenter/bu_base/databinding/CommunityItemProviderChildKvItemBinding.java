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

/**
 * Typed access to the views of R.layout.community_item_provider_child_kv_item. The root is not
 * exposed; only the four views with ids are.
 */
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
     * Argument order must match CommunityItemProviderChildKvItemBindingImpl, which passes views by
     * array slot rather than field order.
     */
    protected CommunityItemProviderChildKvItemBinding(Object obj, View view, int localFieldCount, HwImageView ivNavBar, HwEventBadge navNumView, View navRedDot, HwTextView tvNavBar) {
        super(obj, view, localFieldCount);
        this.ivNavBar = ivNavBar;
        this.navNumView = navNumView;
        this.navRedDot = navRedDot;
        this.tvNavBar = tvNavBar;
    }

    public static CommunityItemProviderChildKvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When z is true the root is added to viewGroup. When it is false, viewGroup only supplies
     * layout params.
     */
    @NonNull
    public static CommunityItemProviderChildKvItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if view came from community_item_provider_child_kv_item. obj is the
     * binding component and may be null.
     */
    @Deprecated
    public static CommunityItemProviderChildKvItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (CommunityItemProviderChildKvItemBinding) ViewDataBinding.bind(obj, view, R.layout.community_item_provider_child_kv_item);
    }

    @Deprecated
    @NonNull
    public static CommunityItemProviderChildKvItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CommunityItemProviderChildKvItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.community_item_provider_child_kv_item, viewGroup, z, obj);
    }

    @NonNull
    public static CommunityItemProviderChildKvItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent and never attaches, so the caller must add the returned root itself.
     */
    @Deprecated
    @NonNull
    public static CommunityItemProviderChildKvItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (CommunityItemProviderChildKvItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.community_item_provider_child_kv_item, null, false, obj);
    }
}
