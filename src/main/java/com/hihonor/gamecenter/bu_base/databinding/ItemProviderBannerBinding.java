/*
 * Builds an ItemProviderBannerBinding either by inflating item_provider_banner or by wrapping an
 * already inflated view. Both inflate overloads end in bind, which looks the four children up in
 * field order, throws on the first one not found, and casts the root to ConstraintLayout.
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

/**
 * Binds item_provider_banner: a ConstraintLayout root with a title, a banner RecyclerView inside a
 * NestedScrollableHostInViewPagerNode, and a LinearLayout for banner points. All four
 * children are required.
 */
public final class ItemProviderBannerBinding implements ViewBinding {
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

  private ItemProviderBannerBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemProviderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root comes back detached and LayoutInflater creates no
    // layout params for it from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params, and attaching is done
    // below, so root stays the inflated view rather than becoming parent.
    View root = inflater.inflate(R.layout.item_provider_banner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderBannerBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried so the error path can name the missing view.
    int id;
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

      // The cast expects the root view to be a ConstraintLayout; any other type throws
      // ClassCastException even though every child was found.
      return new ItemProviderBannerBinding((ConstraintLayout) rootView, layoutRecycler,
          recyclerViewBanner, tvTitle, viewBannerPoint);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
