/*
 * Wraps the item_privilege_coupon layout in a typed binding whose only required child is an
 * ItemCouponView. Both inflate overloads create the view tree and delegate to bind. bind finds the
 * child by ID and either returns the binding or throws a NullPointerException naming the missing
 * ID.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.gamecenter.bu_welfare.card.view.ItemCouponView;

public final class ItemPrivilegeCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemCouponView itemCouponView;

  @NonNull
  public static ItemPrivilegeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivilegeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The tree is always inflated unattached, and is added to the parent afterwards only when
    // attachToRoot is set. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_privilege_coupon, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemPrivilegeCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCouponView itemCouponView) {
    this.rootView = rootView;
    this.itemCouponView = itemCouponView;
  }

  @NonNull
  public static ItemPrivilegeCouponBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.itemCouponView;
      ItemCouponView itemCouponView = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // rather than the missing-view error.
      return new ItemPrivilegeCouponBinding((ConstraintLayout) rootView, itemCouponView);
    }
    // With one lookup, id can only be R.id.itemCouponView here, and the message ends with that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
