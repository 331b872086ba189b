/*
 * Binds an empty-state view of a letter list: a LinearLayout root holding an empty-message text
 * and a refresh button text. inflate loads R.layout.letter_empty_list and passes the root to bind.
 * bind looks up the button, then the message, and builds the holder only when both exist.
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
 * 类名：LetterEmptyListBinding
 * 包名：com.hihonor.bu_community.databinding
 */
public final class LetterEmptyListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HwTextView emptyRefreshBtn;

    @NonNull
    public final HwTextView tvEmpty;

    @NonNull
    public static LetterEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LetterEmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Attaching is manual so the returned root is the empty view itself; a true attachToParent
        // with a null parent throws on addView.
        View root = inflater.inflate(R.layout.letter_empty_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private LetterEmptyListBinding(@NonNull LinearLayout rootView,
        @NonNull HwTextView emptyRefreshBtn, @NonNull HwTextView tvEmpty) {
        this.rootView = rootView;
        this.emptyRefreshBtn = emptyRefreshBtn;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static LetterEmptyListBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup. For example, if the button is found but tv_empty is
        // absent, the break leaves id as R.id.tv_empty and the message names that resource.
        missingId:
        {
            id = R.id.empty_refresh_btn;
            HwTextView emptyRefreshBtn = ViewBindings.findChildViewById(rootView, id);
            if (emptyRefreshBtn == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            HwTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new LetterEmptyListBinding((LinearLayout) rootView, emptyRefreshBtn, tvEmpty);
        }
        // Only reached by break, since the block otherwise returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
