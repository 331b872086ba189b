/*
 * Binds a rounded container item that holds a title, a top view and a nested HwRecyclerView.
 * inflate creates the views and passes them to bind. bind resolves three children in order and
 * throws, naming the first missing ID, if any of them is absent. The nested list is exposed as a
 * field, and filling it is left to callers.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemSearchVerticalRecommendBinding implements ViewBinding {
  /**
   * Typed as RoundedConstraintLayout, so the layout's root must be that class. Otherwise the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final HwRecyclerView recyclerViewChild;

  @NonNull
  public final HwTextView tvTitle;

  @NonNull
  public final View viewHotSearchTop;

  /**
   * Private; only bind calls it, after all three children have been found.
   */
  private ItemSearchVerticalRecommendBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull HwRecyclerView recyclerViewChild, @NonNull HwTextView tvTitle,
      @NonNull View viewHotSearchTop) {
    this.rootView = rootView;
    this.recyclerViewChild = recyclerViewChild;
    this.tvTitle = tvTitle;
    this.viewHotSearchTop = viewHotSearchTop;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchVerticalRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVerticalRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while deferring attachment lets its layout params apply. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_vertical_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVerticalRecommendBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out so its ID can be reported.
    int id;
    // id is updated before each lookup, so when the block is left early it names the child that
    // was not found.
    missingId: {
      id = R.id.recycler_view_child;
      HwRecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HwTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This ID is camelCase, unlike the others, so it must match the layout's id exactly as
      // written.
      id = R.id.viewHotSearchTop;
      View viewHotSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (viewHotSearchTop == null) {
        break missingId;
      }

      // The root cast happens only after the three lookups succeed. With a wrong root type and all
      // children present, the failure is a ClassCastException, not the missing-view exception.
      return new ItemSearchVerticalRecommendBinding((RoundedConstraintLayout) rootView,
          recyclerViewChild, tvTitle, viewHotSearchTop);
    }
    // Example: if tv_title is missing, id holds R.id.tv_title, and the message ends with the full
    // resource name for tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
