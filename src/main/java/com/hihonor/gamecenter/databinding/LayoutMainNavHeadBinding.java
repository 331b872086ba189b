/*
 * View binding for the main navigation header, whose layout is inflated straight into a given
 * parent. The binding's root is that parent. bind looks up a ViewStub and a ConstraintLayout below
 * it and throws if either is absent.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.R;

public final class LayoutMainNavHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewStub blurHwsearchviewPlaceholder;

  @NonNull
  public final ConstraintLayout layoutSearchTab;

  private LayoutMainNavHeadBinding(@NonNull View rootView,
      @NonNull ViewStub blurHwsearchviewPlaceholder,
      @NonNull ConstraintLayout layoutSearchTab) {
    this.rootView = rootView;
    this.blurHwsearchviewPlaceholder = blurHwsearchviewPlaceholder;
    this.layoutSearchTab = layoutSearchTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainNavHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is added to it and then searched, so a null is
    // refused up front with a NullPointerException.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, adding the layout's children to the given
    // container.
    inflater.inflate(R.layout.layout_main_nav_head, parent);
    // Binds the parent, not the inflated view, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static LayoutMainNavHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first one that fails decides which id the error
      // names.
      id = R.id.blur_hwsearchview_placeholder;
      ViewStub blurHwsearchviewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (blurHwsearchviewPlaceholder == null) {
        break missingId;
      }

      id = R.id.layout_search_tab;
      ConstraintLayout layoutSearchTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchTab == null) {
        break missingId;
      }

      return new LayoutMainNavHeadBinding(rootView, blurHwsearchviewPlaceholder, layoutSearchTab);
    }
    // If both views are absent, id still holds blur_hwsearchview_placeholder, because the block
    // exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
