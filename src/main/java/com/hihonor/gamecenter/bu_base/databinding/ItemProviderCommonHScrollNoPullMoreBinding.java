/*
 * View binding for the item_provider_common_h_scroll_no_pull_more layout, built without the data
 * binding runtime. Both inflate variants create the layout and pass its root to bind. bind checks
 * by id for the title container, the nested more layout and the child recycler view, and throws if
 * any of them is absent. Only the root is kept, and getRoot returns it.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public final class ItemProviderCommonHScrollNoPullMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemProviderCommonHScrollNoPullMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ItemProviderCommonTitleBinding layoutMore,
      @NonNull HwRecyclerView recyclerViewChild) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderCommonHScrollNoPullMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderCommonHScrollNoPullMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards; if attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_provider_common_h_scroll_no_pull_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderCommonHScrollNoPullMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on any break out of this block, it names the view that
    // was not found.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.layout_more;
      View layoutMore = rootView.findViewById(id);
      if (layoutMore == null) {
        break missingId;
      }
      // The included layout gets its own binding, built from its root view.
      ItemProviderCommonTitleBinding binding_layoutMore = ItemProviderCommonTitleBinding.bind(layoutMore);

      id = R.id.recycler_view_child;
      HwRecyclerView recyclerViewChild = rootView.findViewById(id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new ItemProviderCommonHScrollNoPullMoreBinding((ConstraintLayout) rootView, clTitle,
          binding_layoutMore, recyclerViewChild);
    }
    // getResourceName gives the full package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
