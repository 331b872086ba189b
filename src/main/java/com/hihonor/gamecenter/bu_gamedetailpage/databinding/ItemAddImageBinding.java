/*
 * View binding for the added-image item layout: a RelativeLayout root holding a delete icon, the
 * image and a loading progress bar. inflate creates the layout and passes it to bind. bind checks
 * each of the three children in turn and throws a NullPointerException that names the first one it
 * does not find.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ItemAddImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HwImageView ivDel;

  @NonNull
  public final HwImageView ivImage;

  @NonNull
  public final HwProgressBar ivLoading;

  @NonNull
  public static ItemAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and does not attach, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so that the parent only supplies layout
    // params; attaching happens next, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemAddImageBinding(@NonNull RelativeLayout rootView, @NonNull HwImageView ivDel,
      @NonNull HwImageView ivImage, @NonNull HwProgressBar ivLoading) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
    this.ivLoading = ivLoading;
  }

  @NonNull
  public static ItemAddImageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, keeping in id the
    // id that was not found.
    missingId: {
      id = R.id.iv_del;
      HwImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      HwImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      HwProgressBar ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must really be a RelativeLayout, or
      // the cast throws.
      return new ItemAddImageBinding((RelativeLayout) rootView, ivDel, ivImage, ivLoading);
    }
    // Reports the id left by the failed step; for example, if iv_image is absent, id still holds
    // R.id.iv_image here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
