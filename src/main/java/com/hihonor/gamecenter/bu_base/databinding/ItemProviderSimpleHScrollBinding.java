/*
 * Gives typed access to the simple horizontal scroll layout: a title area, a background group,
 * image and border views, an included inner title block, a pull-to-left container and a child
 * list. Both inflate overloads build the tree and pass its root to bind. bind looks up every
 * required child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. layout_more is wrapped in ItemProviderCommonTitleInsideBinding during the same
 * pass. The root must be a RoundedConstraintLayout because bind casts it.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.layout.PullToLeftViewGroupLayout;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.GradientBorderView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public final class ItemProviderSimpleHScrollBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * A ConstraintLayout Group: changing its visibility applies to the views it references, so it
   * can show or hide several background views together.
   */
  @NonNull
  public final Group groupBg;

  @NonNull
  public final HwImageView ivBg;

  /**
   * Nested binding built from the included layout_more view inside bind.
   */
  @NonNull
  public final ItemProviderCommonTitleInsideBinding layoutMore;

  @NonNull
  public final PullToLeftViewGroupLayout pullMore;

  @NonNull
  public final HwRecyclerView recyclerViewChild;

  @NonNull
  public final View viewBg;

  @NonNull
  public final GradientBorderView viewBgBorder;

  @NonNull
  public final View viewBgImage;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private ItemProviderSimpleHScrollBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull Group groupBg, @NonNull HwImageView ivBg,
      @NonNull ItemProviderCommonTitleInsideBinding layoutMore,
      @NonNull PullToLeftViewGroupLayout pullMore, @NonNull HwRecyclerView recyclerViewChild,
      @NonNull View viewBg, @NonNull GradientBorderView viewBgBorder, @NonNull View viewBgImage) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.groupBg = groupBg;
    this.ivBg = ivBg;
    this.layoutMore = layoutMore;
    this.pullMore = pullMore;
    this.recyclerViewChild = recyclerViewChild;
    this.viewBg = viewBg;
    this.viewBgBorder = viewBgBorder;
    this.viewBgImage = viewBgImage;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderSimpleHScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false skip both layout params from a parent and the addView call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderSimpleHScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; the optional attach is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_provider_simple_h_scroll, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderSimpleHScrollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to one error path, where id holds the view that was missing; only
    // the first absent view in this order is reported.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.group_bg;
      // A Group is itself a View in the hierarchy, so it is found by id like the visible children.
      Group groupBg = ViewBindings.findChildViewById(rootView, id);
      if (groupBg == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      HwImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_more;
      View layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }
      // The nested bind runs between lookups, and an exception from it escapes this method
      // directly rather than through the missingId path.
      ItemProviderCommonTitleInsideBinding binding_layoutMore = ItemProviderCommonTitleInsideBinding.bind(layoutMore);

      id = R.id.pull_more;
      PullToLeftViewGroupLayout pullMore = ViewBindings.findChildViewById(rootView, id);
      if (pullMore == null) {
        break missingId;
      }

      id = R.id.recycler_view_child;
      HwRecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg_border;
      GradientBorderView viewBgBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBgBorder == null) {
        break missingId;
      }

      id = R.id.view_bg_image;
      View viewBgImage = ViewBindings.findChildViewById(rootView, id);
      if (viewBgImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RoundedConstraintLayout.
      return new ItemProviderSimpleHScrollBinding((RoundedConstraintLayout) rootView, clTitle,
          groupBg, ivBg, binding_layoutMore, pullMore, recyclerViewChild, viewBg, viewBgBorder,
          viewBgImage);
    }
    // Turns the numeric id into a resource name for the message; an id unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
