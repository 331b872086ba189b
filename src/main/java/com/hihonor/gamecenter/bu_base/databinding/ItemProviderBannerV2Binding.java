/*
 * Binds item_provider_banner_v2, a ConstraintLayout root with three required children: the
 * recycler host, the banner RecyclerView and the title. inflate always creates the view detached
 * and adds it to the parent only on request, then bind checks the children in order and throws a
 * NullPointerException naming the first missing ID.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Uses the same lookup scheme as ItemProviderBannerBinding but has no field for banner points, so
 * view_banner_point is not required here.
 */
public final class ItemProviderBannerV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollableHostInViewPagerNode layoutRecycler;

  @NonNull
  public final RecyclerView recyclerViewBanner;

  @NonNull
  public final HwTextView tvTitle;

  private ItemProviderBannerV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollableHostInViewPagerNode layoutRecycler,
      @NonNull RecyclerView recyclerViewBanner, @NonNull HwTextView tvTitle) {
    this.rootView = rootView;
    this.layoutRecycler = layoutRecycler;
    this.recyclerViewBanner = recyclerViewBanner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderBannerV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which yields a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderBannerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true the inflater would
    // return parent instead.
    View root = inflater.inflate(R.layout.item_provider_banner_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderBannerV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If layout_recycler is missing, id stays R.id.layout_recycler and the message names it;
      // recycler_view_banner and tv_title are then never looked up.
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

      return new ItemProviderBannerV2Binding((ConstraintLayout) rootView, layoutRecycler,
          recyclerViewBanner, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
