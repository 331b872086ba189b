/*
 * View binding for a LinearLayout root that must contain a descendant with id recyclerview. The
 * two inflate overloads inflate the layout and then call bind, which locates that child and fails
 * fast when it is absent.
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
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public final class ItemviewPostdetialCommentContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HwRecyclerView recyclerview;

  @NonNull
  public static ItemviewPostdetialCommentContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewPostdetialCommentContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.itemview_postdetial_comment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemviewPostdetialCommentContentBinding(@NonNull LinearLayout rootView,
                                                  @NonNull HwRecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ItemviewPostdetialCommentContentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block keeps the successful path inside it; a missing child breaks out to the
    // error path below, and id stays set so that path can name it.
    missingId: {
      id = R.id.recyclerview;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no match exists.
      HwRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws ClassCastException here.
      return new ItemviewPostdetialCommentContentBinding((LinearLayout) rootView, recyclerview);
    }
    // The message uses the id's full resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
