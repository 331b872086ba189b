/*
 * Gives typed access to the picture picker's title bar: back, title, album arrow, right-hand text,
 * check views and a click mask, under a RelativeLayout root. Each inflate overload builds
 * R.layout.picture_title_bar and passes the tree to bind. bind resolves eight descendants by id,
 * takes the root itself as titleBar, and passes all of them to the private constructor. The fields
 * are final, so callers read views from one fixed tree.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class PictureTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View btnCheck;

  @NonNull
  public final TextView check;

  @NonNull
  public final HwImageView ivArrow;

  @NonNull
  public final ImageView pictureLeftBack;

  @NonNull
  public final TextView pictureRight;

  @NonNull
  public final TextView pictureTitle;

  @NonNull
  public final RelativeLayout rlAlbum;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final View viewClickMask;

  private PictureTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull View btnCheck,
      @NonNull TextView check, @NonNull HwImageView ivArrow, @NonNull ImageView pictureLeftBack,
      @NonNull TextView pictureRight, @NonNull TextView pictureTitle,
      @NonNull RelativeLayout rlAlbum, @NonNull RelativeLayout titleBar,
      @NonNull View viewClickMask) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.check = check;
    this.ivArrow = ivArrow;
    this.pictureLeftBack = pictureLeftBack;
    this.pictureRight = pictureRight;
    this.pictureTitle = pictureTitle;
    this.rlAlbum = rlAlbum;
    this.titleBar = titleBar;
    this.viewClickMask = viewClickMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the title bar root, and addView attaches it
    // only on request. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.picture_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureTitleBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and each sets id beforehand. The first absent view ends the
    // block and is the only one reported: with btnCheck absent, later ids are never checked.
    missingId: {
      // btnCheck only needs to be some View, so any view type with this id passes.
      id = R.id.btnCheck;
      View btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      HwImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.pictureLeftBack;
      ImageView pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (pictureLeftBack == null) {
        break missingId;
      }

      id = R.id.picture_right;
      TextView pictureRight = ViewBindings.findChildViewById(rootView, id);
      if (pictureRight == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.rlAlbum;
      RelativeLayout rlAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbum == null) {
        break missingId;
      }

      // The lookup searches children only, so titleBar is the root itself, cast. This cast throws
      // ClassCastException if the root is not a RelativeLayout, and it runs before viewClickMask
      // is checked.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.viewClickMask;
      View viewClickMask = ViewBindings.findChildViewById(rootView, id);
      if (viewClickMask == null) {
        break missingId;
      }

      // rootView and titleBar end up as the same object under two names.
      return new PictureTitleBarBinding((RelativeLayout) rootView, btnCheck, check, ivArrow,
          pictureLeftBack, pictureRight, pictureTitle, rlAlbum, titleBar, viewClickMask);
    }
    // The exception message carries the resource name of the failing id, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
