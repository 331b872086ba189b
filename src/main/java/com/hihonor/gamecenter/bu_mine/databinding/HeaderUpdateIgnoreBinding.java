/*
 * Wraps the header_update_ignore layout in a typed holder whose root is a ConstraintLayout. Both
 * inflate overloads end in bind. bind looks up the title name and title number text views by ID
 * and throws if either is absent, so a binding is only created over a tree that holds both.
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
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class HeaderUpdateIgnoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HeaderUpdateIgnoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwTextView titleNameView, @NonNull HwTextView titleNumView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUpdateIgnoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUpdateIgnoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but with false it does
    // not attach the view. With true it would return the parent instead of this layout's root,
    // which bind needs.
    View root = inflater.inflate(R.layout.header_update_ignore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderUpdateIgnoreBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id still holding that lookup's ID. For example, if
    // the name view is found but download_group_title_num is not, the message below names
    // download_group_title_num.
    missingId: {
      id = R.id.download_group_title_name;
      HwTextView titleNameView = (HwTextView) rootView.findViewById(id);
      if (titleNameView == null) {
        break missingId;
      }

      id = R.id.download_group_title_num;
      HwTextView titleNumView = (HwTextView) rootView.findViewById(id);
      if (titleNumView == null) {
        break missingId;
      }

      return new HeaderUpdateIgnoreBinding((ConstraintLayout) rootView, titleNameView,
          titleNumView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
