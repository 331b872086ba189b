/*
 * Binds the views of a search tab bar layout whose children are inflated straight into a
 * caller-supplied parent, so the parent itself serves as the binding's root. inflate attaches the
 * layout to that parent and then hands the parent to bind. bind looks up thirteen required
 * descendants by resource id and stops at the first absent one with a NullPointerException that
 * names it. The resulting object holds final references to those views and to the root, all fixed
 * at construction.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.bu_base.widget.CommonMainTitleView;
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class LayoutXNewSearchTabBinding implements ViewBinding {
  @NonNull
  public final HwEventBadge badgeViewDownloadingNum;

  @NonNull
  public final FrameLayout blurHwsubtabLayout;

  @NonNull
  public final Group groupDownloadManager;

  @NonNull
  public final HwImageView ivCapsule;

  @NonNull
  public final HwImageView ivDownloadManager;

  @NonNull
  public final HwImageView ivMessage;

  @NonNull
  public final HwImageView ivWelfareCenterSearch;

  @NonNull
  public final CommonMainTitleView layoutSearchHorizontal;

  @NonNull
  public final ConstraintLayout layoutTool;

  @NonNull
  public final MotionLayout layoutXSearchBar;

  @NonNull
  public final HwEventBadge messageRedView;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private: instances come only from bind, which passes in views it has already found, so every
   * public field refers to a real view.
   */
  private LayoutXNewSearchTabBinding(@NonNull View rootView,
      @NonNull HwEventBadge badgeViewDownloadingNum, @NonNull FrameLayout blurHwsubtabLayout,
      @NonNull Group groupDownloadManager, @NonNull HwImageView ivCapsule,
      @NonNull HwImageView ivDownloadManager, @NonNull HwImageView ivMessage,
      @NonNull HwImageView ivWelfareCenterSearch, @NonNull CommonMainTitleView layoutSearchHorizontal,
      @NonNull ConstraintLayout layoutTool, @NonNull MotionLayout layoutXSearchBar,
      @NonNull HwEventBadge messageRedView, @NonNull FrameLayout searchContainer,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.badgeViewDownloadingNum = badgeViewDownloadingNum;
    this.blurHwsubtabLayout = blurHwsubtabLayout;
    this.groupDownloadManager = groupDownloadManager;
    this.ivCapsule = ivCapsule;
    this.ivDownloadManager = ivDownloadManager;
    this.ivMessage = ivMessage;
    this.ivWelfareCenterSearch = ivWelfareCenterSearch;
    this.layoutSearchHorizontal = layoutSearchHorizontal;
    this.layoutTool = layoutTool;
    this.layoutXSearchBar = layoutXSearchBar;
    this.messageRedView = messageRedView;
    this.searchContainer = searchContainer;
    this.tabLayout = tabLayout;
  }

  /**
   * Kept as a plain View because bind accepts any view as the container that holds this layout's
   * children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  @Override
  public View getRoot() {
    // Returns the container passed to inflate or bind, not a view created from this layout's own
    // file.
    return rootView;
  }

  @NonNull
  public static LayoutXNewSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are added into parent and later looked up from it, so a null parent is
    // rejected up front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it. The
    // return value is not needed because bind searches parent directly.
    inflater.inflate(R.layout.layout_x_new_search_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutXNewSearchTabBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id set to
    // the view that was not found, and the code after the block can name it. Lookups run in field
    // order, so if both iv_message and tab_layout are missing, only iv_message is reported.
    missingId: {
      id = R.id.badge_view_downloading_num;
      HwEventBadge badgeViewDownloadingNum = ViewBindings.findChildViewById(rootView, id);
      if (badgeViewDownloadingNum == null) {
        break missingId;
      }

      id = R.id.blur_hwsubtab_layout;
      FrameLayout blurHwsubtabLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurHwsubtabLayout == null) {
        break missingId;
      }

      id = R.id.group_download_manager;
      Group groupDownloadManager = ViewBindings.findChildViewById(rootView, id);
      if (groupDownloadManager == null) {
        break missingId;
      }

      id = R.id.iv_capsule;
      HwImageView ivCapsule = ViewBindings.findChildViewById(rootView, id);
      if (ivCapsule == null) {
        break missingId;
      }

      id = R.id.iv_download_manager;
      HwImageView ivDownloadManager = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadManager == null) {
        break missingId;
      }

      id = R.id.iv_message;
      HwImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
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

      id = R.id.layout_x_search_bar;
      MotionLayout layoutXSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutXSearchBar == null) {
        break missingId;
      }

      id = R.id.message_red_view;
      HwEventBadge messageRedView = ViewBindings.findChildViewById(rootView, id);
      if (messageRedView == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new LayoutXNewSearchTabBinding((View) rootView, badgeViewDownloadingNum,
          blurHwsubtabLayout, groupDownloadManager, ivCapsule, ivDownloadManager, ivMessage,
          ivWelfareCenterSearch, layoutSearchHorizontal, layoutTool, layoutXSearchBar, messageRedView,
          searchContainer, tabLayout);
    }
    // getResourceName returns the full name in package:type/entry form. For example, a missing
    // layout_tool yields a message ending in :id/layout_tool.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
