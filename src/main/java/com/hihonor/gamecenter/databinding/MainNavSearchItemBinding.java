/*
 * Binds a search item layout whose root is a LinearLayout holding one required title view. inflate
 * creates the view tree, optionally adds it to a parent, and hands the root to bind. bind casts
 * the root and looks up the title child, failing with a NullPointerException that names its id
 * when the child is absent.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.bu_base.widget.CommonMainTitleView;

public final class MainNavSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns the root view itself to this field.
   */
  @NonNull
  public final LinearLayout blurHwsearchview;

  @NonNull
  public final CommonMainTitleView layoutSearchVertical;

  private MainNavSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blurHwsearchview,
      @NonNull CommonMainTitleView layoutSearchVertical) {
    this.rootView = rootView;
    this.blurHwsearchview = blurHwsearchview;
    this.layoutSearchVertical = layoutSearchVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout parameters can be derived from it. Attaching is left to the
    // addView call below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_nav_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavSearchItemBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, otherwise this cast throws ClassCastException before any
    // child lookup.
    LinearLayout blurHwsearchview = (LinearLayout) rootView;

    int id = R.id.layout_search_vertical;
    CommonMainTitleView layoutSearchVertical = ViewBindings.findChildViewById(rootView, id);
    if (layoutSearchVertical == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MainNavSearchItemBinding((LinearLayout) rootView, blurHwsearchview,
        layoutSearchVertical);
  }
}
