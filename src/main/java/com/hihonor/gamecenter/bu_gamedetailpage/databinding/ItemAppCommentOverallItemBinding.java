/*
 * View binding for item_app_comment_overall_item, whose root is an AppCommentScoreItem; no child
 * views are held. Each inflate overload inflates the layout without attaching it, adds it to the
 * parent when asked, and ends in bind, which wraps the root view.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.AppCommentScoreItem;

public final class ItemAppCommentOverallItemBinding implements ViewBinding {
  @NonNull
  private final AppCommentScoreItem rootView;

  private ItemAppCommentOverallItemBinding(@NonNull AppCommentScoreItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCommentScoreItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppCommentOverallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppCommentOverallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent supplies layout params; attaching is done
    // below only when requested.
    View root = inflater.inflate(R.layout.item_app_comment_overall_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppCommentOverallItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected explicitly with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCommentScoreItem throws ClassCastException.
    return new ItemAppCommentOverallItemBinding((AppCommentScoreItem) rootView);
  }
}
