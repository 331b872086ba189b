/*
 * Exposes the views of the fragment_preview_image layout (a page indicator, a close image, an
 * XMagicalView and a background view) as typed fields, and offers static factories that inflate or
 * bind that layout through the data binding library. The overloads without a component parameter
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one. Those
 * call ViewDataBinding.bind or inflateInternal with R.layout.fragment_preview_image and cast the
 * result to this type. A subclass such as FragmentPreviewImageBindingImpl fills the four fields
 * through the protected constructor.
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
import com.hihonor.gamecenter.bu_base.widget.magical.XMagicalView;
import com.hihonor.uikit.phone.hwdotspageindicator.widget.HwDotsPageIndicator;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public abstract class FragmentPreviewImageBinding extends ViewDataBinding {
    @NonNull
    public final HwDotsPageIndicator galleryIndicator;
    @NonNull
    public final HwImageView ivClose;
    @NonNull
    public final XMagicalView magicalView;
    @NonNull
    public final View viewBg;

    @Deprecated
    public static FragmentPreviewImageBinding bind(@NonNull View root, @Nullable Object component) {
        // Binds an already inflated root to this layout's binding and casts the result to this
        // type.
        return (FragmentPreviewImageBinding) bind(component, root, R.layout.fragment_preview_image);
    }

    @Deprecated
    @NonNull
    public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through unchanged. When it is false, root, if given, only
        // supplies layout parameters for the inflated view.
        return (FragmentPreviewImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_preview_image, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the new view is detached and
        // LayoutInflater ignores the layout_ attributes on the layout's root element.
        return (FragmentPreviewImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_preview_image, null, false, component);
    }

    public static FragmentPreviewImageBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * FragmentPreviewImageBindingImpl passes 0.
     */
    protected FragmentPreviewImageBinding(Object _bindingComponent, View _root, int _localFieldCount, HwDotsPageIndicator galleryIndicator, HwImageView ivClose, XMagicalView magicalView, View viewBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryIndicator = galleryIndicator;
        this.ivClose = ivClose;
        this.magicalView = magicalView;
        this.viewBg = viewBg;
    }
}
