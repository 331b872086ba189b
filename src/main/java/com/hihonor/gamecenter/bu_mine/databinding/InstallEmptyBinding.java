/*
 * Wraps the install_empty layout, a ConstraintLayout root holding an icon and a text view. inflate
 * builds the tree and hands it to bind. bind checks iv_install_empty and then
 * iv_install_empty_text, and stops at the first one missing. Because of that, a returned binding
 * guarantees that both views exist under the root.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class InstallEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private InstallEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView installEmptyIcon, @NonNull HwTextView installEmptyText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so root is always this layout's
    // own top view and never the parent.
    View root = inflater.inflate(R.layout.install_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the resource name built after the block is always
    // the ID of the lookup that returned null.
    missingId: {
      id = R.id.iv_install_empty;
      HwImageView installEmptyIcon = (HwImageView) rootView.findViewById(id);
      if (installEmptyIcon == null) {
        break missingId;
      }

      id = R.id.iv_install_empty_text;
      HwTextView installEmptyText = (HwTextView) rootView.findViewById(id);
      if (installEmptyText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound view is not a ConstraintLayout, even
      // when both children were found.
      return new InstallEmptyBinding((ConstraintLayout) rootView, installEmptyIcon,
          installEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
