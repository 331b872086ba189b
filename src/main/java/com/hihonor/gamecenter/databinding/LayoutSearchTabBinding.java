/*
 * View binding for the search tab header, which is inflated into a caller's container and then
 * searched for eight required views. inflate needs a non-null parent, adds the layout to it and
 * binds the parent, so getRoot returns that container. bind looks up each view in turn, keeping
 * the current id in id. It returns a binding holding all eight only if every lookup succeeds, and
 * otherwise throws NullPointerException naming the first absent id.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.bu_base.widget.CommonMainTitleView;
import com.hihonor.gamecenter.bu_base.widget.MySubTabWidget;
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class LayoutSearchTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MySubTabWidget blurHwsubtabHeader;

  @NonNull
  public final HwImageView ivMessage;

  @NonNull
  public final HwImageView ivSearch;

  @NonNull
  public final HwImageView ivWelfareCenterSearch;

  @NonNull
  public final CommonMainTitleView layoutSearchHorizontal;

  @NonNull
  public final ConstraintLayout layoutTool;

  @NonNull
  public final HwEventBadge messageRedView;

  @NonNull
  public final LinearLayout tabIndicatorView;

  private LayoutSearchTabBinding(@NonNull View rootView,
      @NonNull MySubTabWidget blurHwsubtabHeader, @NonNull HwImageView ivMessage,
      @NonNull HwImageView ivSearch, @NonNull HwImageView ivWelfareCenterSearch,
      @NonNull CommonMainTitleView layoutSearchHorizontal,
      @NonNull ConstraintLayout layoutTool, @NonNull HwEventBadge messageRedView,
      @NonNull LinearLayout tabIndicatorView) {
    this.rootView = rootView;
    this.blurHwsubtabHeader = blurHwsubtabHeader;
    this.ivMessage = ivMessage;
    this.ivSearch = ivSearch;
    this.ivWelfareCenterSearch = ivWelfareCenterSearch;
    this.layoutSearchHorizontal = layoutSearchHorizontal;
    this.layoutTool = layoutTool;
    this.messageRedView = messageRedView;
    this.tabIndicatorView = tabIndicatorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because both the inflate call and bind need a real container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches to parent, so the layout's views become part of the given
    // container.
    inflater.inflate(R.layout.layout_search_tab, parent);
    // Binding the parent means every lookup below searches the caller's container, which may also
    // hold views from elsewhere.
    return bind(parent);
  }

  @NonNull
  public static LayoutSearchTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so when the block is left at a null check, id holds
      // exactly the view that could not be found.
      id = R.id.blur_hwsubtab_header;
      MySubTabWidget blurHwsubtabHeader = ViewBindings.findChildViewById(rootView, id);
      if (blurHwsubtabHeader == null) {
        break missingId;
      }

      // Example: if iv_message is absent, the block exits here with id set to iv_message, and the
      // later views are never searched even if they are also missing.
      id = R.id.iv_message;
      HwImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      HwImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_welfare_center_search;
      HwImageView ivWelfareCenterSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfareCenterSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_horizontal;
      CommonMainTitleView layoutSearchHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchHorizontal == null) {
        break missingId;
      }

      id = R.id.layout_tool;
      ConstraintLayout layoutTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutTool == null) {
        break missingId;
      }

      id = R.id.message_red_view;
      HwEventBadge messageRedView = ViewBindings.findChildViewById(rootView, id);
      if (messageRedView == null) {
        break missingId;
      }

      id = R.id.tab_indicator_view;
      LinearLayout tabIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorView == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null, so every public field of the new
      // binding refers to a view.
      return new LayoutSearchTabBinding(rootView, blurHwsubtabHeader, ivMessage, ivSearch,
          ivWelfareCenterSearch, layoutSearchHorizontal, layoutTool, messageRedView,
          tabIndicatorView);
    }
    // Resolves the id to its resource name for the message; the exception type is
    // NullPointerException, not a checked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
