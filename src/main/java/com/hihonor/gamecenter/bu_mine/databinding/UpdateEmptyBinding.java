/*
 * Binds a layout whose root is a ConstraintLayout holding one required HwImageView. inflate
 * creates the tree and hands it to bind, which checks for that child and either wraps the root or
 * throws NullPointerException naming the missing ID.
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

public final class UpdateEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The image view is checked by bind but not stored; only the root is kept.
   */
  private UpdateEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView ivInstallEmpty) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.update_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so the error below can name the missing view.
      id = R.id.iv_install_empty;
      HwImageView ivInstallEmpty = rootView.findViewById(id);
      if (ivInstallEmpty == null) {
        break missingId;
      }

      return new UpdateEmptyBinding((ConstraintLayout) rootView, ivInstallEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
