/*
 * Wraps the item_hot_gift_app layout in the welfare module, a ConstraintLayout root with two image
 * views and two text views. Both inflate overloads lead into bind. bind looks the four children up
 * in a fixed order: app icon, prize image, app name, prize text. The first one missing stops the
 * lookups and raises an exception naming it, so a returned binding always comes from a tree where
 * all four were found.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemHotGiftAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHotGiftAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView appIconView, @NonNull HwImageView prizeNumView,
      @NonNull HwTextView appNameView, @NonNull HwTextView prizeNumTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotGiftAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotGiftAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives correct layout params but returns this layout's own root,
    // which the addView below then attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hot_gift_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotGiftAppBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if iv_app_icon and iv_prize_num are found but
    // tv_app_name is not, the block exits at that check and the later lookup of tv_prize_num is
    // never made.
    missingId: {
      id = R.id.iv_app_icon;
      HwImageView appIconView = (HwImageView) rootView.findViewById(id);
      if (appIconView == null) {
        break missingId;
      }

      // iv_prize_num and tv_prize_num are distinct IDs, one an image view and one a text view.
      // Both are required.
      id = R.id.iv_prize_num;
      HwImageView prizeNumView = (HwImageView) rootView.findViewById(id);
      if (prizeNumView == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      HwTextView appNameView = (HwTextView) rootView.findViewById(id);
      if (appNameView == null) {
        break missingId;
      }

      id = R.id.tv_prize_num;
      HwTextView prizeNumTextView = (HwTextView) rootView.findViewById(id);
      if (prizeNumTextView == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: both images first, then both texts.
      return new ItemHotGiftAppBinding((ConstraintLayout) rootView, appIconView, prizeNumView,
          appNameView, prizeNumTextView);
    }
    // The name lookup runs only after a missing view, so a found layout pays no resource-name
    // cost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
