/*
 * Gives typed access to the nav-bar item layout. inflate loads R.layout.item_child_nav_bar_view
 * and hands the root to bind, which looks up the icon and text children by id and wraps them,
 * together with the root, in a new instance. The root itself serves as both rootView and
 * specialView, so the layout's top view must be a ConstraintLayout.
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

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildNavBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickImageView ivNavBar;

  @NonNull
  public final ConstraintLayout specialView;

  @NonNull
  public final HwTextView tvNavBar;

  private ItemChildNavBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickImageView ivNavBar, @NonNull ConstraintLayout specialView,
      @NonNull HwTextView tvNavBar) {
    this.rootView = rootView;
    this.ivNavBar = ivNavBar;
    this.specialView = specialView;
    this.tvNavBar = tvNavBar;
  }

  @NonNull
  public static ItemChildNavBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildNavBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are computed; attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_child_nav_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildNavBarViewBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the child view that was not found.
    int id;
    missingId: {
      id = R.id.iv_nav_bar;
      ClickImageView ivNavBar = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBar == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, so this throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout specialView = (ConstraintLayout) rootView;

      id = R.id.tv_nav_bar;
      HwTextView tvNavBar = ViewBindings.findChildViewById(rootView, id);
      if (tvNavBar == null) {
        break missingId;
      }

      return new ItemChildNavBarViewBinding((ConstraintLayout) rootView, ivNavBar, specialView,
          tvNavBar);
    }
    // id holds the lookup that failed. The icon is checked first, so if both views are missing,
    // the icon's resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
