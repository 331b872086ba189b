/*
 * Binds a tab-strip layout that is inflated straight into a parent the caller supplies. The
 * layout's views become children of that parent, and the parent becomes the binding root. bind
 * then finds a HorizontalScrollView and an HwUrLinearLayout strip under it by id, throwing with
 * the resource name if either is absent.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwlistpattern.widget.HwUrLinearLayout;

public final class SubTabWidgetLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalScrollView hwsubtabViewContainer;

  @NonNull
  public final HwUrLinearLayout slidingTabStrip;

  private SubTabWidgetLayoutBinding(@NonNull View rootView,
      @NonNull HorizontalScrollView hwsubtabViewContainer,
      @NonNull HwUrLinearLayout slidingTabStrip) {
    this.rootView = rootView;
    this.hwsubtabViewContainer = hwsubtabViewContainer;
    this.slidingTabStrip = slidingTabStrip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTabWidgetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hwsubtab_view_container;
      HorizontalScrollView hwsubtabViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (hwsubtabViewContainer == null) {
        break missingId;
      }

      id = R.id.sliding_tab_strip;
      HwUrLinearLayout slidingTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabStrip == null) {
        break missingId;
      }

      return new SubTabWidgetLayoutBinding(rootView, hwsubtabViewContainer, slidingTabStrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SubTabWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because inflation attaches into it and the binding is rooted at it.
    // A null parent is reported by name before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches into parent, so bind receives the parent itself. Its
    // lookups cover everything under the parent, including any children it already had.
    inflater.inflate(R.layout.sub_tab_widget_layout, parent);
    return bind(parent);
  }
}
