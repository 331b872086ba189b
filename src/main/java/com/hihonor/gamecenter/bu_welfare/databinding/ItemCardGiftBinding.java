/*
 * Declares the abstract data-binding type for the item_card_gift layout, with its single
 * PrivilegeGiftView child exposed as a field. The non-deprecated inflate and bind overloads fill
 * in the default component from DataBindingUtil and forward to the deprecated overloads. Those ask
 * ViewDataBinding to inflate or bind item_card_gift and cast the result to this type.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.gamecenter.bu_welfare.card.view.PrivilegeGiftView;

public abstract class ItemCardGiftBinding extends ViewDataBinding {
    @NonNull
    public final PrivilegeGiftView privilegeView;

    protected ItemCardGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PrivilegeGiftView privilegeView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once at construction; the reference stays the same for the binding's lifetime.
        this.privilegeView = privilegeView;
    }

    @NonNull
    public static ItemCardGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component overload, which inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false returns a detached view tree, so the caller must add
        // it to a hierarchy itself.
        return ViewDataBinding.<ItemCardGiftBinding>inflateInternal(inflater, R.layout.item_card_gift, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemCardGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCardGiftBinding>inflateInternal(inflater, R.layout.item_card_gift, root, attachToRoot, component);
    }

    public static ItemCardGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCardGiftBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which layout the view is expected to come from before
        // the result is cast to this type.
        return (ItemCardGiftBinding) bind(component, view, R.layout.item_card_gift);
    }
}
