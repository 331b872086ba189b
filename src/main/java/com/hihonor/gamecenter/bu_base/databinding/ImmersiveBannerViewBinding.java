package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.ImmersiveBannerVideoPlayerView;

/**
 * Data-binding base for immersive_banner_view. A subclass supplies the five views through the
 * protected constructor.
 */
public abstract class ImmersiveBannerViewBinding extends ViewDataBinding {
    @NonNull
    public final View bgView;

    @NonNull
    public final View bottomShadowView;

    @NonNull
    public final View middleShadowView;

    @NonNull
    public final View topShadowView;

    @NonNull
    public final ImmersiveBannerVideoPlayerView videoPlayerView;

    /**
     * The deprecated overloads take the binding component explicitly, and obj may be null.
     */
    @Deprecated
    public static ImmersiveBannerViewBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ImmersiveBannerViewBinding) ViewDataBinding.bind(obj, view, R.layout.immersive_banner_view);
    }

    @NonNull
    @Deprecated
    public static ImmersiveBannerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ImmersiveBannerViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.immersive_banner_view, viewGroup, z, obj);
    }

    @NonNull
    @Deprecated
    public static ImmersiveBannerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ImmersiveBannerViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.immersive_banner_view, null, false, obj);
    }

    /**
     * Uses the default component set through DataBindingUtil, which is null unless one was
     * installed.
     */
    public static ImmersiveBannerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImmersiveBannerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImmersiveBannerViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * i is the number of observable local fields the binding tracks.
     */
    protected ImmersiveBannerViewBinding(Object obj, View view, int i, View view2, View view3, View view4, View view5, ImmersiveBannerVideoPlayerView immersiveBannerVideoPlayerView) {
        super(obj, view, i);
        this.bgView = view2;
        this.bottomShadowView = view3;
        this.middleShadowView = view4;
        this.topShadowView = view5;
        this.videoPlayerView = immersiveBannerVideoPlayerView;
    }
}
