/*
 * Binds the empty-state item of the install list: a ConstraintLayout root with a Group, an image
 * and a text view, all required. bind checks the three ids in order and throws naming the first
 * absent one; otherwise getRoot returns the root for display.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemInstallEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to the views it
   * references in the layout, so one call can show or hide all of them.
   */
  @NonNull
  public final Group groupInstallEmpty;

  @NonNull
  public final HwImageView ivInstallEmpty;

  @NonNull
  public final HwTextView ivInstallEmptyText;

  private ItemInstallEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupInstallEmpty, @NonNull HwImageView ivInstallEmpty,
      @NonNull HwTextView ivInstallEmptyText) {
    this.rootView = rootView;
    this.groupInstallEmpty = groupInstallEmpty;
    this.ivInstallEmpty = ivInstallEmpty;
    this.ivInstallEmptyText = ivInstallEmptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only if attachToParent is false; with a parent, layout params come from
    // it, but adding the root is left to the next step.
    View root = inflater.inflate(R.layout.item_install_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The Group is checked first, so a layout missing both the group and the image reports only
      // group_install_empty.
      id = R.id.group_install_empty;
      Group groupInstallEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupInstallEmpty == null) {
        break missingId;
      }

      id = R.id.iv_install_empty;
      HwImageView ivInstallEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallEmpty == null) {
        break missingId;
      }

      id = R.id.iv_install_empty_text;
      HwTextView ivInstallEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallEmptyText == null) {
        break missingId;
      }

      return new ItemInstallEmptyBinding((ConstraintLayout) rootView, groupInstallEmpty,
          ivInstallEmpty, ivInstallEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name of whichever of the three ids failed, for
    // example the full name of iv_install_empty_text when only the text view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
