/*
 * Typed view binding for the item_provider_littlebanner layout, whose root must be a
 * ConstraintLayout. inflate never lets LayoutInflater attach the view; if asked, it adds the root
 * to the parent afterwards and then binds the inflated root. bind looks up four children in order
 * and throws a NullPointerException naming the first missing ID.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.layout.NestedScrollableHostInViewPagerNode;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemProviderLittlebannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollableHostInViewPagerNode layoutRecycler;

  @NonNull
  public final RecyclerView recyclerViewBanner;

  @NonNull
  public final HwTextView tvTitle;

  @NonNull
  public final LinearLayout viewBannerPoint;

  private ItemProviderLittlebannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollableHostInViewPagerNode layoutRecycler,
      @NonNull RecyclerView recyclerViewBanner, @NonNull HwTextView tvTitle,
      @NonNull LinearLayout viewBannerPoint) {
    this.rootView = rootView;
    this.layoutRecycler = layoutRecycler;
    this.recyclerViewBanner = recyclerViewBanner;
    this.tvTitle = tvTitle;
    this.viewBannerPoint = viewBannerPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderLittlebannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_ attributes are not resolved against
    // any group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderLittlebannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent. The parent,
    // if given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_provider_littlebanner, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderLittlebannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Same labelled-block scheme as the other bindings: a failed lookup breaks out with id set to
    // the missing view's ID.
    missingId: {
      id = R.id.layout_recycler;
      NestedScrollableHostInViewPagerNode layoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_view_banner;
      RecyclerView recyclerViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBanner == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HwTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_banner_point;
      LinearLayout viewBannerPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerPoint == null) {
        break missingId;
      }

      // Throws a ClassCastException if the view passed to bind is not a ConstraintLayout, even
      // after all four children were found.
      return new ItemProviderLittlebannerBinding((ConstraintLayout) rootView, layoutRecycler,
          recyclerViewBanner, tvTitle, viewBannerPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
