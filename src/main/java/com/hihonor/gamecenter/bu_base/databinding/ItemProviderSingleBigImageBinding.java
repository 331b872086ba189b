/*
 * Wraps the view tree of the item_provider_single_big_image layout, whose root is an HwCardView,
 * and exposes eleven public view fields so callers need no repeated lookups. Both inflate
 * overloads build the tree from the layout resource and pass its root to bind. bind resolves each
 * required child by id in a fixed order, then calls the private constructor. A binding is returned
 * only when all ten lookups succeed; otherwise bind throws. getRoot and layoutContent refer to the
 * same root object.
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

public final class ItemProviderSingleBigImageBinding implements ViewBinding {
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
  public final ClickImageView ivImageCoverSingleBig;

  /**
   * Holds the root itself, not a child: bind fills it by casting rootView, so it is the object
   * getRoot returns.
   */
  @NonNull
  public final HwCardView layoutContent;

  @NonNull
  public final ConstraintLayout singleBigLayout;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final View viewImageShadow;

  @NonNull
  public final View viewImageShadowTop;

  private ItemProviderSingleBigImageBinding(@NonNull HwCardView rootView,
      @NonNull XProgressButton btnDownload, @NonNull ConstraintLayout btnGroup,
      @NonNull HwTextView btnLink, @NonNull ClickImageView ivAppIcon,
      @NonNull ClickImageView ivImageCoverSingleBig, @NonNull HwCardView layoutContent,
      @NonNull ConstraintLayout singleBigLayout, @NonNull HwTextView tvAppName,
      @NonNull HwTextView tvDesc, @NonNull View viewImageShadow, @NonNull View viewImageShadowTop) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnGroup = btnGroup;
    this.btnLink = btnLink;
    this.ivAppIcon = ivAppIcon;
    this.ivImageCoverSingleBig = ivImageCoverSingleBig;
    this.layoutContent = layoutContent;
    this.singleBigLayout = singleBigLayout;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.viewImageShadow = viewImageShadow;
    this.viewImageShadowTop = viewImageShadowTop;
  }

  @Override
  @NonNull
  public HwCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderSingleBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderSingleBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params while this method decides about
    // attaching.
    View root = inflater.inflate(R.layout.item_provider_single_big_image, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root may already
    // sit in the parent.
    return bind(root);
  }

  /**
   * Finds each required child among rootView's descendants, from btn_download through
   * view_image_shadow_top. The first absent child decides the id named in the exception.
   */
  @NonNull
  public static ItemProviderSingleBigImageBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_download;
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

      id = R.id.iv_image_cover_single_big;
      ClickImageView ivImageCoverSingleBig = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCoverSingleBig == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not an HwCardView, but it is
      // reached only after the five earlier lookups succeed.
      HwCardView layoutContent = (HwCardView) rootView;

      id = R.id.single_big_layout;
      ConstraintLayout singleBigLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleBigLayout == null) {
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

      id = R.id.view_image_shadow_top;
      View viewImageShadowTop = ViewBindings.findChildViewById(rootView, id);
      if (viewImageShadowTop == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views, so every @NonNull field is set.
      return new ItemProviderSingleBigImageBinding((HwCardView) rootView, btnDownload, btnGroup,
          btnLink, ivAppIcon, ivImageCoverSingleBig, layoutContent, singleBigLayout, tvAppName,
          tvDesc, viewImageShadow, viewImageShadowTop);
    }
    // id still holds the failed lookup, and getResourceName gives its full "package:type/entry"
    // form. For example, if btn_link is absent, the message ends in "id/btn_link".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
