/*
 * Wraps the item_small_image layout, a RelativeLayout root whose one required child is the image
 * view iv_icon_small. It uses the same ID as the 40 variant but inflates a different layout
 * resource. Inflation always flows into bind, which throws when the image view is absent.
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

public final class ItemSmallImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemSmallImageBinding(@NonNull RelativeLayout rootView, @NonNull HwImageView iconView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for its layout params; attachment, when asked for, is done by the
    // addView below.
    View root = inflater.inflate(R.layout.item_small_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallImageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still set, so the error names
    // iv_icon_small.
    missingId: {
      id = R.id.iv_icon_small;
      HwImageView iconView = (HwImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // bind also works on an already inflated view, but that view must be a RelativeLayout or
      // this cast throws.
      return new ItemSmallImageBinding((RelativeLayout) rootView, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
