/*
 * Holds the views of a navigation bar item: an image and a name text inside a RelativeLayout root.
 * inflate creates the layout and passes it to bind, which finds the two children by id and throws,
 * naming the first missing one. The root itself is exposed twice, once through getRoot and once as
 * specialAreaPictureRoot.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemNavigationBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HwImageView itemNavigationBarImg;

  @NonNull
  public final HwTextView itemNavigationBarName;

  @NonNull
  public final RelativeLayout specialAreaPictureRoot;

  private ItemNavigationBarBinding(@NonNull RelativeLayout rootView,
      @NonNull HwImageView itemNavigationBarImg, @NonNull HwTextView itemNavigationBarName,
      @NonNull RelativeLayout specialAreaPictureRoot) {
    this.rootView = rootView;
    this.itemNavigationBarImg = itemNavigationBarImg;
    this.itemNavigationBarName = itemNavigationBarName;
    this.specialAreaPictureRoot = specialAreaPictureRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. Attaching then happens by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationBarBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is absent; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.item_navigation_bar_img;
      HwImageView itemNavigationBarImg = ViewBindings.findChildViewById(rootView, id);
      if (itemNavigationBarImg == null) {
        break missingId;
      }

      id = R.id.item_navigation_bar_name;
      HwTextView itemNavigationBarName = ViewBindings.findChildViewById(rootView, id);
      if (itemNavigationBarName == null) {
        break missingId;
      }

      // No lookup is done for this field: it is the root cast again. So it and rootView are the
      // same object, and the root must be a RelativeLayout.
      RelativeLayout specialAreaPictureRoot = (RelativeLayout) rootView;

      return new ItemNavigationBarBinding((RelativeLayout) rootView, itemNavigationBarImg,
          itemNavigationBarName, specialAreaPictureRoot);
    }
    // Reached only after a break, when id names the child that was not found. For example, it
    // holds item_navigation_bar_name if the image was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
