/*
 * Binds header_update_wait and gives typed access to its two text children, a title and a tips
 * line; the ConstraintLayout root is reached only through getRoot. The inflate overloads build the
 * view and defer to bind. bind checks download_group_title_name first and tv_title_tips second,
 * throwing on the first one absent.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class HeaderUpdateWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwTextView downloadGroupTitleName;

  @NonNull
  public final HwTextView tvTitleTips;

  private HeaderUpdateWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwTextView downloadGroupTitleName, @NonNull HwTextView tvTitleTips) {
    this.rootView = rootView;
    this.downloadGroupTitleName = downloadGroupTitleName;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUpdateWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUpdateWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is done by hand below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.header_update_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderUpdateWaitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so if both children are absent the message names
    // download_group_title_name, the first one checked.
    missingId: {
      id = R.id.download_group_title_name;
      HwTextView downloadGroupTitleName = ViewBindings.findChildViewById(rootView, id);
      if (downloadGroupTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      HwTextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a root of the wrong type that
      // still holds both children fails here with ClassCastException.
      return new HeaderUpdateWaitBinding((ConstraintLayout) rootView, downloadGroupTitleName,
          tvTitleTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
