/*
 * Binds a rich-text paragraph item: a RelativeLayout root holding the content text view, an
 * ellipsis image and an arrow card layout. inflate loads R.layout.itemview_richtext_p, and bind
 * resolves the three children in order: arrow, ellipsis, then text. Lookup stops at the first
 * absent child, and its id is reported by resource name in a NullPointerException. A layout with
 * several missing children therefore reports only the first in that order.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.widget.TopicContentTextView;
import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

/**
 * 类名：ItemviewRichtextPBinding
 * 包名：com.hihonor.bu_community.databinding
 */
public final class ItemviewRichtextPBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HnCardAnimLinearLayout hcalArrow;

    @NonNull
    public final HwImageView ivEllipsis;

    @NonNull
    public final TopicContentTextView text;

    @NonNull
    public static ItemviewRichtextPBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemviewRichtextPBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The view is inflated without attaching so the item root is returned; with attachToParent
        // true the root is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.itemview_richtext_p, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemviewRichtextPBinding(@NonNull RelativeLayout rootView,
        @NonNull HnCardAnimLinearLayout hcalArrow, @NonNull HwImageView ivEllipsis,
        @NonNull TopicContentTextView text) {
        this.rootView = rootView;
        this.hcalArrow = hcalArrow;
        this.ivEllipsis = ivEllipsis;
        this.text = text;
    }

    @NonNull
    public static ItemviewRichtextPBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this block with id set to the child just looked up;
        // success returns from inside it, so the code after the block runs only on failure.
        missingId:
        {
            id = R.id.hcal_arrow;
            HnCardAnimLinearLayout hcalArrow = ViewBindings.findChildViewById(rootView, id);
            if (hcalArrow == null) {
                break missingId;
            }

            id = R.id.iv_ellipsis;
            HwImageView ivEllipsis = ViewBindings.findChildViewById(rootView, id);
            if (ivEllipsis == null) {
                break missingId;
            }

            id = R.id.text;
            TopicContentTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root cast happens after all lookups, so a wrong root type surfaces as
            // ClassCastException only once every child has been found.
            return new ItemviewRichtextPBinding((RelativeLayout) rootView, hcalArrow, ivEllipsis, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
