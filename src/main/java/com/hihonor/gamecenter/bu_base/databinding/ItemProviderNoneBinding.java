/*
 * Wraps the root of the item_provider_none layout without binding any child views, so getRoot is
 * its only accessor. bind stores the given view after a null check, and inflate passes it the
 * freshly inflated root.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_base.R;

public final class ItemProviderNoneBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ItemProviderNoneBinding(@NonNull View view) {
        this.rootView = view;
    }

    @NonNull
    public static ItemProviderNoneBinding bind(@NonNull View view) {
        // No child lookups are needed. A null view gives a NullPointerException with the message
        // "rootView" instead of a binding that holds null.
        if (view != null) {
            return new ItemProviderNoneBinding(view);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProviderNoneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemProviderNoneBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                  @Nullable ViewGroup parent, boolean createAtRoot) {
        // createAtRoot plays the role that isAttachToParent plays in the other bindings: the
        // inflated view is added to parent only after inflation.
        View inflate = layoutInflater.inflate(R.layout.item_provider_none, parent, false);
        if (createAtRoot) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
