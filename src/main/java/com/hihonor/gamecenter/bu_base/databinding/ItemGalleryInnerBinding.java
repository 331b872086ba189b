/*
 * Binds R.layout.item_gallery_inner, whose RelativeLayout root holds an HwDotsPageIndicator and an
 * HwViewPagerFixed, and exposes both as fields. inflate always finishes in bind, so the same
 * lookup rules apply whether the layout is freshly inflated or was inflated elsewhere.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.layout.viewpager.HwViewPagerFixed;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwdotspageindicator.widget.HwDotsPageIndicator;

public final class ItemGalleryInnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HwDotsPageIndicator galleryIndicator;

  @NonNull
  public final HwViewPagerFixed itemGalleryInnerVp;

  private ItemGalleryInnerBinding(@NonNull RelativeLayout rootView,
      @NonNull HwDotsPageIndicator galleryIndicator,
      @NonNull HwViewPagerFixed itemGalleryInnerVp) {
    this.rootView = rootView;
    this.galleryIndicator = galleryIndicator;
    this.itemGalleryInnerVp = itemGalleryInnerVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens separately so the
    // RelativeLayout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_gallery_inner, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryInnerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.gallery_indicator;
      HwDotsPageIndicator galleryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (galleryIndicator == null) {
        break missingId;
      }

      id = R.id.item_gallery_inner_vp;
      HwViewPagerFixed itemGalleryInnerVp = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryInnerVp == null) {
        break missingId;
      }

      // Reached only with both children found; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ItemGalleryInnerBinding((RelativeLayout) rootView, galleryIndicator,
          itemGalleryInnerVp);
    }
    // getResourceName gives the readable package:id/name form of the failing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
