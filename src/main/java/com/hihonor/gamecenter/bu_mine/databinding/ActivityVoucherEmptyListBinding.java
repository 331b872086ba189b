/*
 * Locates the two text views of the activity_voucher_empty_list layout and wraps them with the
 * LinearLayout root. inflate always inflates detached and, if asked, adds the root to the parent
 * itself. It then calls bind, which fails fast with the resource name of the first absent view.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ActivityVoucherEmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HwTextView tvEmpty;

  @NonNull
  public final HwTextView tvEmptyCoupon;

  private ActivityVoucherEmptyListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityVoucherEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies parent's layout params but returns the
    // inflated root instead of the parent; when attachToParent is true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_voucher_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherEmptyListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that was not found;
    // e.g. if tv_empty exists but tv_empty_coupon does not, the message names tv_empty_coupon.
    missingId: {
      id = R.id.tv_empty;
      HwTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_coupon;
      HwTextView tvEmptyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCoupon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityVoucherEmptyListBinding((LinearLayout) rootView, tvEmpty, tvEmptyCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
