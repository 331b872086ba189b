/*
 * Gives typed access to the simple scroll layout, whose only required child is the list
 * recycler_view_child. inflate builds the tree and passes the root to bind. bind throws a
 * NullPointerException naming that id if the list is absent, and casts the root to
 * ConstraintLayout.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public final class ItemProviderSimpleScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwRecyclerView recyclerViewChild;

  private ItemProviderSimpleScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwRecyclerView recyclerViewChild) {
    this.rootView = rootView;
    this.recyclerViewChild = recyclerViewChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderSimpleScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderSimpleScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_provider_simple_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderSimpleScrollBinding bind(@NonNull View rootView) {
    // With a single lookup no label is needed, and the error path uses the id constant directly.
    HwRecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, R.id.recycler_view_child);
    if (recyclerViewChild == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recycler_view_child);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
    return new ItemProviderSimpleScrollBinding((ConstraintLayout) rootView, recyclerViewChild);
  }
}
