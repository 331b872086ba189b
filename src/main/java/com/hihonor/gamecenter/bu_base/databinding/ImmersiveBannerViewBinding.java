/*
 * Declares the typed view fields and factory methods for the immersive_banner_view data-binding
 * layout. The class is abstract: the concrete instance comes from the data-binding library through
 * ViewDataBinding.bind and inflateInternal and is cast back to this type. The non-deprecated
 * factories fetch DataBindingUtil's default component and forward to the deprecated overloads that
 * take the component explicitly, so both sets share one code path. The protected constructor lets
 * a subclass hand in the views it has already found.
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
import com.hihonor.gamecenter.bu_base.widget.ImmersiveBannerVideoPlayerView;

public abstract class ImmersiveBannerViewBinding extends ViewDataBinding {
    @NonNull
    public final View bgView;

    @NonNull
    public final View bottomShadowView;

    @NonNull
    public final View middleShadowView;

    @NonNull
    public final View topShadowView;

    /**
     * The other four fields are plain Views; only this one is typed, as the project's
     * ImmersiveBannerVideoPlayerView.
     */
    @NonNull
    public final ImmersiveBannerVideoPlayerView videoPlayerView;

    /**
     * The deprecated overloads take the binding component explicitly, and component may be null.
     */
    @Deprecated
    public static ImmersiveBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if the library maps this layout id to a subclass of this type;
        // otherwise it throws ClassCastException.
        return (ImmersiveBannerViewBinding) ViewDataBinding.bind(component, view, R.layout.immersive_banner_view);
    }

    @NonNull
    @Deprecated
    public static ImmersiveBannerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Unlike the view-binding classes above, attachToParent is handed straight to the library,
        // which does any attaching itself.
        return (ImmersiveBannerViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.immersive_banner_view, viewGroup, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ImmersiveBannerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (ImmersiveBannerViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.immersive_banner_view, null, false, component);
    }

    public static ImmersiveBannerViewBinding bind(@NonNull View view) {
        // getDefaultComponent returns null when no default component was set, and this overload
        // accepts a null component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImmersiveBannerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root is left unattached.
     */
    @NonNull
    public static ImmersiveBannerViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * localFieldCount is the number of observable local fields the binding tracks.
     */
    protected ImmersiveBannerViewBinding(Object component, View view, int localFieldCount, View bgView, View bottomShadowView, View middleShadowView, View topShadowView, ImmersiveBannerVideoPlayerView immersiveBannerVideoPlayerView) {
        super(component, view, localFieldCount);
        this.bgView = bgView;
        this.bottomShadowView = bottomShadowView;
        this.middleShadowView = middleShadowView;
        this.topShadowView = topShadowView;
        this.videoPlayerView = immersiveBannerVideoPlayerView;
    }
}
