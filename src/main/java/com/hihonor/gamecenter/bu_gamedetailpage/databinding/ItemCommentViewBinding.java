/*
 * Wraps the item_comment_view layout, whose root is itself a CommentItem, so the binding looks up
 * no child views. inflate creates the view and hands it to bind, which checks for null and casts
 * the root, exposing the one object both through getRoot and as layoutCommentItem.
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

public final class ItemCommentViewBinding implements ViewBinding {
  @NonNull
  private final CommentItem rootView;

  @NonNull
  public final CommentItem layoutCommentItem;

  private ItemCommentViewBinding(@NonNull CommentItem rootView,
      @NonNull CommentItem layoutCommentItem) {
    this.rootView = rootView;
    this.layoutCommentItem = layoutCommentItem;
  }

  @Override
  @NonNull
  public CommentItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; attaching happens separately below, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentViewBinding bind(@NonNull View rootView) {
    // Fails with a message naming the parameter before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts instead of searching children: a root that is not a CommentItem throws
    // ClassCastException, and layoutCommentItem ends up the same object as rootView.
    CommentItem layoutCommentItem = (CommentItem) rootView;

    return new ItemCommentViewBinding((CommentItem) rootView, layoutCommentItem);
  }
}
