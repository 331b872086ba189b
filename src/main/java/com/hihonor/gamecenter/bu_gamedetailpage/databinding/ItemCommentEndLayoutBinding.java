/*
 * Wraps the item_comment_end_layout layout, whose root is a single HwTextView exposed both through
 * getRoot() and as endText. Both inflate overloads end in bind, which does no id lookup and only
 * checks and casts the root.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemCommentEndLayoutBinding implements ViewBinding {
    /**
     * Refers to the same HwTextView as rootView; the layout has no separate child for it.
     */
    @NonNull
    public final HwTextView endText;
    @NonNull
    private final HwTextView rootView;

    @NonNull
    public static ItemCommentEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public HwTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCommentEndLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup host, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.item_comment_end_layout, host, false);
        if (attachToRoot) {
            host.addView(root);
        }
        return bind(root);
    }

    private ItemCommentEndLayoutBinding(@NonNull HwTextView rootView, @NonNull HwTextView endText) {
        this.rootView = rootView;
        this.endText = endText;
    }

    @NonNull
    public static ItemCommentEndLayoutBinding bind(@NonNull View rootView) {
        // A null check stands in for id lookups because the root is the only view; a null root
        // throws NullPointerException with the message rootView, and a root of another type throws
        // ClassCastException.
        if (rootView != null) {
            HwTextView hwTextView = (HwTextView) rootView;
            return new ItemCommentEndLayoutBinding(hwTextView, hwTextView);
        }
        throw new NullPointerException("rootView");
    }
}
