/*
 * Binds a small banner item whose root is a LinearLayout holding one HwImageView. inflate builds
 * the view from the layout and passes it to bind. bind checks the single required child and
 * returns the binding, or throws naming the missing ID.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ItemSearchResultVerticalImageChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind stores the root view here as well, so itemParent and getRoot() are
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final HwImageView ivBanner;

  private ItemSearchResultVerticalImageChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemParent, @NonNull HwImageView ivBanner) {
    this.rootView = rootView;
    this.itemParent = itemParent;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultVerticalImageChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultVerticalImageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching happens through
    // the addView below. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_search_result_vertical_image_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultVerticalImageChildBinding bind(@NonNull View rootView) {
    // If the root is not a LinearLayout, this cast throws ClassCastException before the banner is
    // looked up.
    LinearLayout itemParent = (LinearLayout) rootView;

    // Because there is only one lookup, the error can be built inline with no labeled block.
    int id = R.id.iv_banner;
    HwImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
    if (ivBanner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemSearchResultVerticalImageChildBinding((LinearLayout) rootView, itemParent,
        ivBanner);
  }
}
