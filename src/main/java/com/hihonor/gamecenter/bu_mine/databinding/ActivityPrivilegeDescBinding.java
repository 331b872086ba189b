/*
 * Abstract data-binding base for the privilege-description layout, exposing its card view, header
 * image, title text and the content text inside a FrameLayout. The inflate overloads converge on
 * inflateInternal with R.layout.activity_privilege_desc, and both bind overloads converge on the
 * base bind with the same layout id. In each case the library produces the concrete subclass,
 * which supplies the view references through the protected constructor. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.widget.FrameLayout;

import com.hihonor.gamecenter.bu_mine.R;

@SuppressWarnings("unchecked")
public abstract class ActivityPrivilegeDescBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.hihonor.uikit.hwcardview.widget.HwCardView cardView;

    @androidx.annotation.NonNull
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivHeader;

    @androidx.annotation.NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvContent;

    /**
     * Holds the container that wraps tvContent, separate from the text view itself.
     */
    @androidx.annotation.NonNull
    public final FrameLayout tvContentParent;

    @androidx.annotation.NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitle;

    /**
     * Assigns each located view to its final field once, so the references stay fixed for the
     * binding's life.
     */
    protected ActivityPrivilegeDescBinding(java.lang.Object _bindingComponent, android.view.View _root,
            int _localFieldCount, com.hihonor.uikit.hwcardview.widget.HwCardView cardView,
            com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivHeader,
            com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvContent, FrameLayout tvContentParent,
            com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivHeader = ivHeader;
        this.tvContent = tvContent;
        this.tvContentParent = tvContentParent;
        this.tvTitle = tvTitle;
    }
    @androidx.annotation.NonNull
    public static ActivityPrivilegeDescBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards the caller's root and attach flag with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static ActivityPrivilegeDescBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Builds a detached hierarchy: the two-argument form passes a null root and false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityPrivilegeDescBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Because root is null here, the inflated root gets no layout params from a parent until
        // the caller adds it.
        return androidx.databinding.ViewDataBinding.<ActivityPrivilegeDescBinding>inflateInternal(inflater, R.layout.activity_privilege_desc, null, false, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityPrivilegeDescBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // If attachToRoot is true, the inflated hierarchy is added to root during inflation.
        return androidx.databinding.ViewDataBinding.<ActivityPrivilegeDescBinding>inflateInternal(inflater, R.layout.activity_privilege_desc, root, attachToRoot, component);
    }
    public static ActivityPrivilegeDescBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Uses the default component for an already inflated view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPrivilegeDescBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // A view from a different layout makes this cast fail.
        return (ActivityPrivilegeDescBinding)bind(component, view, R.layout.activity_privilege_desc);
    }
}
