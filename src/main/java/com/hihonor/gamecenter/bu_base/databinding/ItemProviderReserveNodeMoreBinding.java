/*
 * Gives typed access to the views of the reserve node "more" layout: a title area, an included
 * title block, a title list, a rounded node container, a shadow view and a ViewPager2. inflate
 * builds the tree and hands the root to bind. bind resolves each required child by id in order and
 * throws a NullPointerException naming the first missing id. The included layout_more view is not
 * kept as a view; instead it is wrapped through ItemProviderCommonTitleBinding.bind in the same
 * pass. The root is cast to ConstraintLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public final class ItemProviderReserveNodeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Holds a nested binding for the included layout with id layout_more, built during bind, rather
   * than a plain view.
   */
  @NonNull
  public final ItemProviderCommonTitleBinding layoutMore;

  @NonNull
  public final HwRecyclerView recyclerTitleView;

  @NonNull
  public final RoundedConstraintLayout reserveNodeLayout;

  @NonNull
  public final ConstraintLayout reserveNodeLayoutTitle;

  @NonNull
  public final View reserveNodeShadowView;

  @NonNull
  public final ViewPager2 viewPager2Child;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemProviderReserveNodeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ItemProviderCommonTitleBinding layoutMore,
      @NonNull HwRecyclerView recyclerTitleView,
      @NonNull RoundedConstraintLayout reserveNodeLayout,
      @NonNull ConstraintLayout reserveNodeLayoutTitle, @NonNull View reserveNodeShadowView,
      @NonNull ViewPager2 viewPager2Child) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.layoutMore = layoutMore;
    this.recyclerTitleView = recyclerTitleView;
    this.reserveNodeLayout = reserveNodeLayout;
    this.reserveNodeLayoutTitle = reserveNodeLayoutTitle;
    this.reserveNodeShadowView = reserveNodeShadowView;
    this.viewPager2Child = viewPager2Child;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderReserveNodeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root has no parent layout params and addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderReserveNodeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_provider_reserve_node_more, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderReserveNodeMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label gives all failed lookups one exit, where id names the view that was not found.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.layout_more;
      // Found as a plain View because it is only handed on to the nested bind below.
      View layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, that exception leaves
      // this method unchanged instead of going through the missingId path below.
      ItemProviderCommonTitleBinding binding_layoutMore = ItemProviderCommonTitleBinding.bind(layoutMore);

      id = R.id.recycler_title_view;
      HwRecyclerView recyclerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTitleView == null) {
        break missingId;
      }

      id = R.id.reserve_node_layout;
      RoundedConstraintLayout reserveNodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (reserveNodeLayout == null) {
        break missingId;
      }

      id = R.id.reserve_node_layout_title;
      ConstraintLayout reserveNodeLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (reserveNodeLayoutTitle == null) {
        break missingId;
      }

      id = R.id.reserve_node_shadow_view;
      View reserveNodeShadowView = ViewBindings.findChildViewById(rootView, id);
      if (reserveNodeShadowView == null) {
        break missingId;
      }

      id = R.id.view_pager2_child;
      ViewPager2 viewPager2Child = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Child == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ItemProviderReserveNodeMoreBinding((ConstraintLayout) rootView, clTitle,
          binding_layoutMore, recyclerTitleView, reserveNodeLayout, reserveNodeLayoutTitle,
          reserveNodeShadowView, viewPager2Child);
    }
    // Converts the last tried id into its resource name so the message identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
