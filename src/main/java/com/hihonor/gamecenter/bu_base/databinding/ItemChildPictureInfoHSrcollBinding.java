/*
 * Holds typed references to the views of the item_child_picture_info_h_srcoll layout, whose root
 * is an HwCardView. Both inflate overloads inflate that layout without attaching it, add it to the
 * parent if asked, and pass it to bind. bind looks up ten children by id and builds the instance
 * only when all of them are found. A child that is missing stops the lookup and raises an
 * exception that names its resource.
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
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildPictureInfoHSrcollBinding implements ViewBinding {
  @NonNull
  private final HwCardView rootView;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final ConstraintLayout btnGroup;

  @NonNull
  public final HwTextView btnLink;

  @NonNull
  public final ClickImageView ivAppIcon;

  @NonNull
  public final ClickImageView ivImageCoverHChild;

  @NonNull
  public final ConstraintLayout layoutProviderContent;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final View viewImageShadow;

  @NonNull
  public final View viewImageShadowBottom;

  private ItemChildPictureInfoHSrcollBinding(@NonNull HwCardView rootView,
      @NonNull XProgressButton btnDownload, @NonNull ConstraintLayout btnGroup,
      @NonNull HwTextView btnLink, @NonNull ClickImageView ivAppIcon,
      @NonNull ClickImageView ivImageCoverHChild, @NonNull ConstraintLayout layoutProviderContent,
      @NonNull HwTextView tvAppName, @NonNull HwTextView tvDesc, @NonNull View viewImageShadow,
      @NonNull View viewImageShadowBottom) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnGroup = btnGroup;
    this.btnLink = btnLink;
    this.ivAppIcon = ivAppIcon;
    this.ivImageCoverHChild = ivImageCoverHChild;
    this.layoutProviderContent = layoutProviderContent;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.viewImageShadow = viewImageShadow;
    this.viewImageShadowBottom = viewImageShadowBottom;
  }

  @Override
  @NonNull
  public HwCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildPictureInfoHSrcollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildPictureInfoHSrcollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, so
    // bind always gets the HwCardView. Attaching happens separately through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_child_picture_info_h_srcoll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildPictureInfoHSrcollBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the resource id that
    // was not found. Only a complete set of views reaches the return inside the block.
    missingId: {
      id = R.id.btn_download;
      // findChildViewById searches below rootView, not rootView itself. The order of the lookups
      // only decides which missing view is reported: if btn_download and tv_desc were both absent,
      // the message names btn_download.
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

      id = R.id.iv_image_cover_h_child;
      ClickImageView ivImageCoverHChild = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCoverHChild == null) {
        break missingId;
      }

      id = R.id.layout_provider_content;
      ConstraintLayout layoutProviderContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutProviderContent == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      HwTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      HwTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_image_shadow;
      View viewImageShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewImageShadow == null) {
        break missingId;
      }

      id = R.id.view_image_shadow_bottom;
      View viewImageShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewImageShadowBottom == null) {
        break missingId;
      }

      // The cast requires the layout root to be an HwCardView, and the constructor stores every
      // view exactly as it was found.
      return new ItemChildPictureInfoHSrcollBinding((HwCardView) rootView, btnDownload, btnGroup,
          btnLink, ivAppIcon, ivImageCoverHChild, layoutProviderContent, tvAppName, tvDesc,
          viewImageShadow, viewImageShadowBottom);
    }
    // getResourceName gives the full package:id/entry name of the id left by the failed lookup, so
    // the message shows which view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
