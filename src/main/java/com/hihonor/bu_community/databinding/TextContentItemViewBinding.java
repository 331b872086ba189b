/*
 * Binds the text content item layout, whose root must be a TextContentItemView, to its one
 * required HwTextView child. inflate builds the layout unattached, optionally adds it to a parent,
 * and passes the root to bind.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.widget.TextContentItemView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class TextContentItemViewBinding implements ViewBinding {

    @NonNull
    private final TextContentItemView rootView;
    @NonNull
    public final HwTextView postDetailTextContent;

    @NonNull
    public static TextContentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attachment, so the caller
        // places the returned root.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public TextContentItemView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TextContentItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only shapes the layout params; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.text_content_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private TextContentItemViewBinding(@NonNull TextContentItemView rootView, @NonNull HwTextView postDetailTextContent) {
        this.rootView = rootView;
        this.postDetailTextContent = postDetailTextContent;
    }

    @NonNull
    public static TextContentItemViewBinding bind(@NonNull View rootView) {
        int id = R.id.post_detail_text_content;
        HwTextView postDetailTextContent = (HwTextView) ViewBindings.findChildViewById(rootView, id);
        if (postDetailTextContent != null) {
            // Both casts must hold: post_detail_text_content must be an HwTextView and the root a
            // TextContentItemView, or a ClassCastException results. A missing child instead
            // reaches the NullPointerException below, which names that ID.
            return new TextContentItemViewBinding((TextContentItemView) rootView, postDetailTextContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
