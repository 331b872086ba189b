/*
 * Binds a comment row in a LinearLayout root with the comment content text, a picture and a time
 * text. inflate loads R.layout.my_comment_view and hands the root to bind, which resolves the
 * three children in that order. The first absent child stops the lookup and is named in a
 * NullPointerException. All fields are final and set once by the private constructor, so the
 * holder reflects the view tree as it was at bind time.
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
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 类名：MyCommentViewBinding
 * 包名：com.hihonor.bu_community.databinding
 */
public final class MyCommentViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HwTextView itemCommentContent;

    @NonNull
    public final HwImageView ivCommentPicture;

    @NonNull
    public final HwTextView tvCommentTime;

    @NonNull
    public static MyCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCommentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Parent only supplies layout params here; the item root is returned unattached unless
        // attachToParent asks for a manual addView.
        View root = inflater.inflate(R.layout.my_comment_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private MyCommentViewBinding(@NonNull LinearLayout rootView, @NonNull HwTextView itemCommentContent,
        @NonNull HwImageView ivCommentPicture, @NonNull HwTextView tvCommentTime) {
        this.rootView = rootView;
        this.itemCommentContent = itemCommentContent;
        this.ivCommentPicture = ivCommentPicture;
        this.tvCommentTime = tvCommentTime;
    }

    @NonNull
    public static MyCommentViewBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any of the three lookups jump to a shared error path while id
        // still holds the failing id.
        missingId:
        {
            id = R.id.item_comment_content;
            HwTextView itemCommentContent = ViewBindings.findChildViewById(rootView, id);
            if (itemCommentContent == null) {
                break missingId;
            }

            id = R.id.iv_comment_picture;
            HwImageView ivCommentPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivCommentPicture == null) {
                break missingId;
            }

            id = R.id.tv_comment_time;
            HwTextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentTime == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child has been found.
            return new MyCommentViewBinding((LinearLayout) rootView, itemCommentContent, ivCommentPicture,
                tvCommentTime);
        }
        // Converts the numeric id, for example R.id.iv_comment_picture, into its package-qualified
        // resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
