/*
 * Binds item_provider_big_image: a ConstraintLayout root with a title container, an included title
 * layout and an HwRecyclerView. The included layout is not exposed as a plain view: bind finds its
 * root by ID and wraps it in its own ItemProviderCommonTitleBinding, so callers reach its children
 * through layoutMore. As in the other bindings, lookups run in order and the first missing ID ends
 * in a NullPointerException.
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

public final class ItemProviderBigImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * This is the binding for the view included under the ID layout_more, and the nested binding
   * wraps the root of that include.
   */
  @NonNull
  public final ItemProviderCommonTitleBinding layoutMore;

  @NonNull
  public final HwRecyclerView recyclerViewChild;

  private ItemProviderBigImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ItemProviderCommonTitleBinding layoutMore,
      @NonNull HwRecyclerView recyclerViewChild) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.layoutMore = layoutMore;
    this.recyclerViewChild = recyclerViewChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_provider_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderBigImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.layout_more;
      View layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }
      // This runs before recycler_view_child is looked up, so the included layout is already bound
      // in a call that later fails on that ID.
      ItemProviderCommonTitleBinding binding_layoutMore = ItemProviderCommonTitleBinding.bind(layoutMore);

      id = R.id.recycler_view_child;
      HwRecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      // The constructor receives the nested binding rather than the raw include view.
      return new ItemProviderBigImageBinding((ConstraintLayout) rootView, clTitle,
          binding_layoutMore, recyclerViewChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
