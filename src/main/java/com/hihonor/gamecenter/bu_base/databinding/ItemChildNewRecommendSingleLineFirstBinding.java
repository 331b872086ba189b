/*
 * Looks up and holds the child views of the first-item layout of a single-line recommend row with
 * plain view binding. Both inflate overloads create the layout and pass its root to bind. bind
 * resolves each required child by id in a fixed order and builds the holder through the private
 * constructor. The first id not found ends the lookup and throws with that id's resource name. The
 * root ConstraintLayout is stored twice, as rootView and as layoutProviderContentFirst.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.BorderedRoundImageView;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout;
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildNewRecommendSingleLineFirstBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object as layoutProviderContentFirst.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final ConstraintLayout btnGroup;

  @NonNull
  public final HwTextView btnLink;

  @NonNull
  public final ClickImageView ivAppIcon;

  @NonNull
  public final BorderedRoundImageView ivImageCover;

  /**
   * A LinearLayout child found by id, distinct from the root stored in layoutProviderContentFirst.
   */
  @NonNull
  public final LinearLayout layoutProviderContent;

  /**
   * Filled by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutProviderContentFirst;

  @NonNull
  public final SellingPointLayout sellingPointContainer;

  @NonNull
  public final SellingPointNewTypeLayout sellingPointNewTypeContainer;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvCornerLabel;

  @NonNull
  public final View viewImageShadow;

  private ItemChildNewRecommendSingleLineFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull XProgressButton btnDownload, @NonNull ConstraintLayout btnGroup,
      @NonNull HwTextView btnLink, @NonNull ClickImageView ivAppIcon,
      @NonNull BorderedRoundImageView ivImageCover, @NonNull LinearLayout layoutProviderContent,
      @NonNull ConstraintLayout layoutProviderContentFirst,
      @NonNull SellingPointLayout sellingPointContainer,
      @NonNull SellingPointNewTypeLayout sellingPointNewTypeContainer,
      @NonNull HwTextView tvAppName, @NonNull HwTextView tvCornerLabel,
      @NonNull View viewImageShadow) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnGroup = btnGroup;
    this.btnLink = btnLink;
    this.ivAppIcon = ivAppIcon;
    this.ivImageCover = ivImageCover;
    this.layoutProviderContent = layoutProviderContent;
    this.layoutProviderContentFirst = layoutProviderContentFirst;
    this.sellingPointContainer = sellingPointContainer;
    this.sellingPointNewTypeContainer = sellingPointNewTypeContainer;
    this.tvAppName = tvAppName;
    this.tvCornerLabel = tvCornerLabel;
    this.viewImageShadow = viewImageShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildNewRecommendSingleLineFirstBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildNewRecommendSingleLineFirstBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root is returned; the parent, if any, only supplies
    // layout params, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.item_child_new_recommend_single_line_first, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildNewRecommendSingleLineFirstBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Every lookup that finds nothing breaks out of this block with id still set to the id it
    // tried, so the throw below can report it. For example, a layout without tv_corner_label
    // leaves id equal to R.id.tv_corner_label.
    missingId: {
      id = R.id.btn_download;
      // findChildViewById checks only the root's descendants, never the root, and returns null for
      // an absent id.
      XProgressButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_group;
      ConstraintLayout btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btn_link;
      HwTextView btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ClickImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_image_cover;
      BorderedRoundImageView ivImageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCover == null) {
        break missingId;
      }

      id = R.id.layout_provider_content;
      LinearLayout layoutProviderContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutProviderContent == null) {
        break missingId;
      }

      // Cast instead of looked up because findChildViewById skips the root; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutProviderContentFirst = (ConstraintLayout) rootView;

      id = R.id.selling_point_container;
      SellingPointLayout sellingPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellingPointContainer == null) {
        break missingId;
      }

      id = R.id.selling_point_new_type_container;
      SellingPointNewTypeLayout sellingPointNewTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellingPointNewTypeContainer == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      HwTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_corner_label;
      HwTextView tvCornerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCornerLabel == null) {
        break missingId;
      }

      id = R.id.view_image_shadow;
      View viewImageShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewImageShadow == null) {
        break missingId;
      }

      // Reached only when all eleven id lookups returned a view.
      return new ItemChildNewRecommendSingleLineFirstBinding((ConstraintLayout) rootView,
          btnDownload, btnGroup, btnLink, ivAppIcon, ivImageCover, layoutProviderContent,
          layoutProviderContentFirst, sellingPointContainer, sellingPointNewTypeContainer,
          tvAppName, tvCornerLabel, viewImageShadow);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
