/*
 * Gives typed access to the picture picker's bottom bar: an original-size checkbox, editor,
 * preview and OK labels, and a media count text, under a RelativeLayout root. Each inflate
 * overload builds R.layout.picture_bottom_bar and passes the tree to bind. bind resolves five
 * children by id and passes them to the private constructor. The root appears twice, as getRoot
 * and as selectBarLayout.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class PictureBottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HwCheckBox cbOriginal;

  @NonNull
  public final HwTextView pictureIdEditor;

  @NonNull
  public final HwTextView pictureIdPreview;

  @NonNull
  public final HwTextView pictureTvOk;

  @NonNull
  public final RelativeLayout selectBarLayout;

  @NonNull
  public final HwTextView tvMediaNum;

  private PictureBottomBarBinding(@NonNull RelativeLayout rootView, @NonNull HwCheckBox cbOriginal,
      @NonNull HwTextView pictureIdEditor, @NonNull HwTextView pictureIdPreview,
      @NonNull HwTextView pictureTvOk, @NonNull RelativeLayout selectBarLayout,
      @NonNull HwTextView tvMediaNum) {
    this.rootView = rootView;
    this.cbOriginal = cbOriginal;
    this.pictureIdEditor = pictureIdEditor;
    this.pictureIdPreview = pictureIdPreview;
    this.pictureTvOk = pictureTvOk;
    this.selectBarLayout = selectBarLayout;
    this.tvMediaNum = tvMediaNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no layout params until the bar is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned root is the bar itself, then added by hand.
    // A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.picture_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureBottomBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup records its id first, so the exception names the first absent view in this
    // order. If picture_tv_ok and tv_media_num are both absent, only picture_tv_ok is reported.
    missingId: {
      id = R.id.cb_original;
      HwCheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      id = R.id.picture_id_editor;
      HwTextView pictureIdEditor = ViewBindings.findChildViewById(rootView, id);
      if (pictureIdEditor == null) {
        break missingId;
      }

      id = R.id.picture_id_preview;
      HwTextView pictureIdPreview = ViewBindings.findChildViewById(rootView, id);
      if (pictureIdPreview == null) {
        break missingId;
      }

      id = R.id.picture_tv_ok;
      HwTextView pictureTvOk = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvOk == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so selectBarLayout is the root cast. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout selectBarLayout = (RelativeLayout) rootView;

      id = R.id.tv_media_num;
      HwTextView tvMediaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaNum == null) {
        break missingId;
      }

      // The root is cast again for the private root field, so both selectBarLayout and getRoot
      // refer to the same object.
      return new PictureBottomBarBinding((RelativeLayout) rootView, cbOriginal, pictureIdEditor,
          pictureIdPreview, pictureTvOk, selectBarLayout, tvMediaNum);
    }
    // The id becomes a resource name, so the message names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
