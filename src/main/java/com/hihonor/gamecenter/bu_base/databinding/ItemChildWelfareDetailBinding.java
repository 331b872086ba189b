/*
 * Binds the item_child_welfare_detail layout, whose ConstraintLayout root holds one required text
 * view, watchMoreTv. inflate creates the view tree and hands it to bind, which checks for that
 * child and then either builds the holder or throws with the missing ID's name.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;

public final class ItemChildWelfareDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRootView;

    @NonNull
    public final TextView watchMoreTv;

    /**
     * bind passes the same root object as both rootView and clRootView.
     */
    private ItemChildWelfareDetailBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clRootView, @NonNull TextView watchMoreTv) {
        this.rootView = rootView;
        this.clRootView = clRootView;
        this.watchMoreTv = watchMoreTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChildWelfareDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChildWelfareDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null. Inflating with attach set to false
        // and adding afterwards keeps the parent's layout parameters while adding the root only
        // once.
        View root = inflater.inflate(R.layout.item_child_welfare_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChildWelfareDetailBinding bind(@NonNull View rootView) {
        ConstraintLayout clRootView = (ConstraintLayout) rootView;

        int id = R.id.watchMoreTv;
        // With a single required child, the block exits early only when watchMoreTv is absent, and
        // id is then still R.id.watchMoreTv for the message below.
        missingId: {
            TextView watchMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (watchMoreTv == null) {
                break missingId;
            }

            return new ItemChildWelfareDetailBinding((ConstraintLayout) rootView, clRootView,
                watchMoreTv);
        }
        String missingId =
            rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
