/*
 * Holds typed references to the views of the item_child_classification layout: a download button,
 * an app icon and an app name inside a ConstraintLayout root. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up each child by id and stops with the resource name
 * of the first id it cannot find. The root is exposed twice, through getRoot and as
 * layoutProviderContent, so callers get a fully populated instance or an exception.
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
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildClassificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final ClickImageView ivAppIcon;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout layoutProviderContent;

  @NonNull
  public final HwTextView tvAppName;

  private ItemChildClassificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull XProgressButton btnDownload, @NonNull ClickImageView ivAppIcon,
      @NonNull ConstraintLayout layoutProviderContent, @NonNull HwTextView tvAppName) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.ivAppIcon = ivAppIcon;
    this.layoutProviderContent = layoutProviderContent;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent so the parent's layout params apply, but it is always told
   * not to attach; attaching is done here by addView, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemChildClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildClassificationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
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

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view NullPointerException, once the first two lookups have succeeded.
      ConstraintLayout layoutProviderContent = (ConstraintLayout) rootView;

      id = R.id.tv_app_name;
      HwTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new ItemChildClassificationBinding((ConstraintLayout) rootView, btnDownload, ivAppIcon,
          layoutProviderContent, tvAppName);
    }
    // id still holds the last id tried, which is the one whose lookup returned null; for example,
    // if btn_download is found but iv_app_icon is not, the message names iv_app_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
