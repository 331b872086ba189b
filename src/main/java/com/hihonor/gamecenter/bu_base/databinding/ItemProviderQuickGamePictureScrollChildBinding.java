/*
 * Gives typed, ready-made access to the views of the quick game picture scroll child layout, so
 * callers avoid repeated id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds each required child by id in a fixed order and fails fast with a
 * NullPointerException naming the first id it cannot find. All fields are final and set once by
 * the private constructor, so a binding always reflects the views found at bind time.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.BorderView;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * bind casts the layout root to RoundedConstraintLayout, so that layout's root element must be
 * that type.
 */
public final class ItemProviderQuickGamePictureScrollChildBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final ClickImageView ivAppIcon;

  /**
   * Same type as the root but a separate child, found by the id iv_app_icon_layout; it is not the
   * root view.
   */
  @NonNull
  public final RoundedConstraintLayout ivAppIconLayout;

  @NonNull
  public final HwImageView ivImageCoverQuickGame;

  @NonNull
  public final BorderView quickGameBorderView;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final View viewImageShadowBottom;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemProviderQuickGamePictureScrollChildBinding(
      @NonNull RoundedConstraintLayout rootView, @NonNull XProgressButton btnDownload,
      @NonNull ClickImageView ivAppIcon, @NonNull RoundedConstraintLayout ivAppIconLayout,
      @NonNull HwImageView ivImageCoverQuickGame, @NonNull BorderView quickGameBorderView,
      @NonNull HwTextView tvAppName, @NonNull HwTextView tvDesc,
      @NonNull View viewImageShadowBottom) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.ivAppIcon = ivAppIcon;
    this.ivAppIconLayout = ivAppIconLayout;
    this.ivImageCoverQuickGame = ivImageCoverQuickGame;
    this.quickGameBorderView = quickGameBorderView;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.viewImageShadowBottom = viewImageShadowBottom;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderQuickGamePictureScrollChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no parent-derived layout params, and false keeps
    // the addView branch from running on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderQuickGamePictureScrollChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root rather than
    // the parent. The parent, when given, is still used to build layout params, and the view is
    // attached by hand below.
    View root = inflater.inflate(R.layout.item_provider_quick_game_picture_scroll_child, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException,
      // so callers asking to attach must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderQuickGamePictureScrollChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup break to one shared error path, with id still
    // holding the id of the view that was not found.
    missingId: {
      // Lookups run in this order, so if several views are absent only the first one in this
      // sequence is reported.
      id = R.id.btn_download;
      XProgressButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ClickImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_app_icon_layout;
      RoundedConstraintLayout ivAppIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIconLayout == null) {
        break missingId;
      }

      id = R.id.iv_image_cover_quick_game;
      HwImageView ivImageCoverQuickGame = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCoverQuickGame == null) {
        break missingId;
      }

      id = R.id.quick_game_border_view;
      BorderView quickGameBorderView = ViewBindings.findChildViewById(rootView, id);
      if (quickGameBorderView == null) {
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

      id = R.id.view_image_shadow_bottom;
      View viewImageShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewImageShadowBottom == null) {
        break missingId;
      }

      // A root of any type other than RoundedConstraintLayout fails here with ClassCastException
      // rather than with the missing-view message.
      return new ItemProviderQuickGamePictureScrollChildBinding((RoundedConstraintLayout) rootView,
          btnDownload, ivAppIcon, ivAppIconLayout, ivImageCoverQuickGame, quickGameBorderView,
          tvAppName, tvDesc, viewImageShadowBottom);
    }
    // getResourceName turns the numeric id into a readable resource name for the message. For an
    // id these resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
