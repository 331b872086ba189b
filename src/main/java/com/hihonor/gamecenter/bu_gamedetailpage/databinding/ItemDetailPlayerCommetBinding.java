/*
 * Wraps the item_detail_player_commet layout, whose root is itself a CommentItem, so no child
 * lookup is needed. bind casts the given view and stores it in both rootView and
 * layoutCommentItem, which therefore always refer to the same object. inflate creates the view and
 * passes it through bind.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.CommentItem;

public final class ItemDetailPlayerCommetBinding implements ViewBinding {

    @NonNull
    private final CommentItem rootView;

    @NonNull
    public final CommentItem layoutCommentItem;

    private ItemDetailPlayerCommetBinding(@NonNull CommentItem rootView, @NonNull CommentItem layoutCommentItem) {
        this.rootView = rootView;
        this.layoutCommentItem = layoutCommentItem;
    }

    @NonNull
    public static ItemDetailPlayerCommetBinding bind(@NonNull View rootView) {
        // A null rootView fails here with a NullPointerException whose message is the parameter
        // name, before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A view whose class is neither CommentItem nor a subclass of it throws
        // ClassCastException.
        CommentItem commentItem = (CommentItem) rootView;
        return new ItemDetailPlayerCommetBinding(commentItem, commentItem);
    }

    @NonNull
    public static ItemDetailPlayerCommetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CommentItem getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDetailPlayerCommetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_detail_player_commet, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
