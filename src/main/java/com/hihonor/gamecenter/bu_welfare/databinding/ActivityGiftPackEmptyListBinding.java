/*
 * Binds the empty gift pack list layout through plain view binding: inflate builds the view tree,
 * and bind looks up the two text views by id under the root and returns a holder that exposes them
 * along with the root LinearLayout. bind fails fast with a NullPointerException naming the first
 * id it cannot find, so a caller never receives a binding with a null view.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Use the {@link ActivityGiftPackEmptyListBinding#inflate} or
 * {@link ActivityGiftPackEmptyListBinding#bind} methods to
 * create an instance.
 */
public final class ActivityGiftPackEmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HwTextView tvEmpty;

  @NonNull
  public final HwTextView tvEmptyCoupon;

  private ActivityGiftPackEmptyListBinding(@NonNull LinearLayout rootView,
      @NonNull HwTextView tvEmpty, @NonNull HwTextView tvEmptyCoupon) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
    this.tvEmptyCoupon = tvEmptyCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftPackEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftPackEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params; attaching
    // happens by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gift_pack_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftPackEmptyListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the absent view, and
    // reaching the end of the block returns the binding.
    missingId: {
      id = R.id.tv_empty;
      HwTextView tvEmpty = (HwTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_coupon;
      HwTextView tvEmptyCoupon = (HwTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCoupon == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout.
      return new ActivityGiftPackEmptyListBinding((LinearLayout) rootView, tvEmpty, tvEmptyCoupon);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
