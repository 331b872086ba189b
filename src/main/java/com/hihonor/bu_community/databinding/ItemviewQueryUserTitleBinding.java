/*
 * Holds typed references into a header item laid out as a LinearLayout with a single title text
 * view. inflate loads R.layout.itemview_query_user_title and passes the root to bind. bind checks
 * for the one required child and throws a NullPointerException naming the resource if it is
 * absent.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 类名：ItemviewQueryUserTitleBinding
 * 包名：com.hihonor.bu_community.databinding
 */
public final class ItemviewQueryUserTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemQueryUser;

    @NonNull
    public final HwTextView queryUserTitleText;

    @NonNull
    public static ItemviewQueryUserTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemviewQueryUserTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflated detached so the returned view is the item root; attaching is done manually and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.itemview_query_user_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemviewQueryUserTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemQueryUser,
        @NonNull HwTextView queryUserTitleText) {
        this.rootView = rootView;
        this.itemQueryUser = itemQueryUser;
        this.queryUserTitleText = queryUserTitleText;
    }

    @NonNull
    public static ItemviewQueryUserTitleBinding bind(@NonNull View rootView) {
        // The root doubles as itemQueryUser and is cast before the child lookup, so a root that is
        // not a LinearLayout fails with ClassCastException before the id check.
        LinearLayout itemQueryUser = (LinearLayout) rootView;

        int id = R.id.query_user_title_text;
        HwTextView queryUserTitleText = ViewBindings.findChildViewById(rootView, id);
        if (queryUserTitleText == null) {
            // getResourceName turns the numeric id into its full resource name, so the error
            // points at the layout entry that was not found.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemviewQueryUserTitleBinding((LinearLayout) rootView, itemQueryUser, queryUserTitleText);
    }
}
