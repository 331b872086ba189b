/*
 * Binds R.layout.item_gallery, a FrameLayout root holding a PhotoView and a
 * SubsamplingScaleImageView, and exposes both as fields. Both inflate overloads end in bind, which
 * requires both children to be found before the private constructor runs.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.picture.lib.photoview.PhotoView;
import com.hihonor.picture.lib.widget.longimage.SubsamplingScaleImageView;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView itemGallerySiv;

  @NonNull
  public final SubsamplingScaleImageView longImg;

  private ItemGalleryBinding(@NonNull FrameLayout rootView, @NonNull PhotoView itemGallerySiv,
      @NonNull SubsamplingScaleImageView longImg) {
    this.rootView = rootView;
    this.itemGallerySiv = itemGallerySiv;
    this.longImg = longImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the FrameLayout itself is returned; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // Breaking out of this block skips the constructor and goes straight to the error path.
    missingId: {
      id = R.id.item_gallery_siv;
      PhotoView itemGallerySiv = ViewBindings.findChildViewById(rootView, id);
      if (itemGallerySiv == null) {
        break missingId;
      }

      id = R.id.longImg;
      SubsamplingScaleImageView longImg = ViewBindings.findChildViewById(rootView, id);
      if (longImg == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ItemGalleryBinding((FrameLayout) rootView, itemGallerySiv, longImg);
    }
    // Converts the int ID into its package:id/name form so the message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
