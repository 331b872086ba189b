/*
 * Binds the list_more_empty_view layout: a FrameLayout root holding an empty-state LinearLayout
 * and an AssListRecyclerView. inflate creates the tree unattached, adds it to parent only on
 * request, and hands it to bind, which resolves empty_view first and recyclerView second. A
 * missing id aborts with a NullPointerException carrying its resource name, so no half-filled
 * binding is ever returned.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView;
import com.hihonor.gamecenter.bu_gamedetailpage.R;

public final class ListMoreEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final AssListRecyclerView recyclerView;

  @NonNull
  public static ListMoreEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMoreEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so inflate returns the FrameLayout root, not parent;
    // attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.list_more_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ListMoreEmptyViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull AssListRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ListMoreEmptyViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first required view that is missing.
    int id;
    missingId: {
      // If both views were missing, only empty_view is reported, since it is checked first.
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      AssListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new ListMoreEmptyViewBinding((FrameLayout) rootView, emptyView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
