/*
 * Gives typed access to the reserve scroll layout: a title area, an included inner title block, a
 * pull-to-left container, a title list and a child list. inflate builds the tree and passes the
 * root to bind. bind resolves the required children by id in order; the first one missing ends it
 * with a NullPointerException naming that id. layout_more is wrapped in
 * ItemProviderCommonTitleInsideBinding during the same pass, and the root is cast to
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

import com.hihonor.gamecenter.base_ui.layout.PullToLeftViewGroupLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public final class ItemProviderReserveScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Nested binding for the included layout_more view, built inside bind, not a view itself.
   */
  @NonNull
  public final ItemProviderCommonTitleInsideBinding layoutMore;

  @NonNull
  public final PullToLeftViewGroupLayout pullMore;

  @NonNull
  public final HwRecyclerView recyclerTitleView;

  @NonNull
  public final HwRecyclerView recyclerViewChild;

  /**
   * Private, so only bind creates instances, after each lookup has returned a view.
   */
  private ItemProviderReserveScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ItemProviderCommonTitleInsideBinding layoutMore,
      @NonNull PullToLeftViewGroupLayout pullMore, @NonNull HwRecyclerView recyclerTitleView,
      @NonNull HwRecyclerView recyclerViewChild) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.layoutMore = layoutMore;
    this.pullMore = pullMore;
    this.recyclerTitleView = recyclerTitleView;
    this.recyclerViewChild = recyclerViewChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderReserveScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderReserveScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; attaching, if asked for, happens
    // just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_provider_reserve_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderReserveScrollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All failed lookups break to the shared error path below, with id set to the view that was
    // missing.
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
      // Any exception from the nested bind propagates straight out of this method, skipping the
      // missingId message.
      ItemProviderCommonTitleInsideBinding binding_layoutMore = ItemProviderCommonTitleInsideBinding.bind(layoutMore);

      id = R.id.pull_more;
      PullToLeftViewGroupLayout pullMore = ViewBindings.findChildViewById(rootView, id);
      if (pullMore == null) {
        break missingId;
      }

      id = R.id.recycler_title_view;
      HwRecyclerView recyclerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTitleView == null) {
        break missingId;
      }

      id = R.id.recycler_view_child;
      HwRecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemProviderReserveScrollBinding((ConstraintLayout) rootView, clTitle,
          binding_layoutMore, pullMore, recyclerTitleView, recyclerViewChild);
    }
    // getResourceName makes the message readable. For an id unknown to these resources it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
