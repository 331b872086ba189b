/*
 * Wraps the item_provider_littlebanner layout, exposing a text view, a scroll host, a RecyclerView
 * and a LinearLayout as final fields. Inflation always goes through bind. bind looks the four
 * child views up in a fixed order, stops at the first missing one and reports it by resource name.
 * The binding is built around the ConstraintLayout root only when all four are found.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.base_ui.layout.NestedScrollableHostInViewPagerNode;
import com.hihonor.gamecenter.bu_welfare.R;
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderLittlebannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderLittlebannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent is used for layout parameters only. The manual addView below
    // attaches the root, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_provider_littlebanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderLittlebannerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the first id not found. For
    // example, if layout_recycler is found but recycler_view_banner is not, the message names
    // recycler_view_banner.
    missingId: {
      id = R.id.layout_recycler;
      NestedScrollableHostInViewPagerNode layoutRecycler = (NestedScrollableHostInViewPagerNode) rootView.findViewById(id);
      if (layoutRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_view_banner;
      RecyclerView recyclerViewBanner = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewBanner == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HwTextView tvTitle = (HwTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_banner_point;
      LinearLayout viewBannerPoint = (LinearLayout) rootView.findViewById(id);
      if (viewBannerPoint == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new ItemProviderLittlebannerBinding((ConstraintLayout) rootView, layoutRecycler,
          recyclerViewBanner, tvTitle, viewBannerPoint);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
