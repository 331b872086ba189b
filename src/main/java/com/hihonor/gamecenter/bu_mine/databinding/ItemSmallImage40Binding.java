/*
 * Wraps the item_small_image_40 layout, a RelativeLayout root with one image view, iv_icon_small.
 * The one-argument inflate defers to the three-argument form, which inflates the layout and passes
 * it to bind. bind throws if the image view is not found under the given root.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ItemSmallImage40Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemSmallImage40Binding(@NonNull RelativeLayout rootView,
      @NonNull HwImageView iconView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallImage40Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallImage40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; adding it to the parent happens afterwards, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.item_small_image_40, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallImage40Binding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the only way out of this block without returning is a missing
    // iv_icon_small.
    missingId: {
      id = R.id.iv_icon_small;
      HwImageView iconView = (HwImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      return new ItemSmallImage40Binding((RelativeLayout) rootView, iconView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
