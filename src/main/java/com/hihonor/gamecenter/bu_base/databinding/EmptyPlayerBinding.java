/*
 * Binds a layout that exposes no child views by inflating it straight into a given parent and then
 * wrapping that parent. The two-argument LayoutInflater.inflate attaches the content to a non-null
 * parent, so the binding's root is the parent itself, not a view created from the layout.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_base.R;

public final class EmptyPlayerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private EmptyPlayerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            // A null parent fails fast here, because the content is attached to it and it becomes
            // the root.
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.empty_player, parent);
        return bind(parent);
    }

    @NonNull
    public static EmptyPlayerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EmptyPlayerBinding(rootView);
    }
}
