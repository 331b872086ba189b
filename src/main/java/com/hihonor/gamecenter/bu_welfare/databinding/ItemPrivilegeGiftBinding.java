/*
 * Wraps the item_privilege_gift layout in a typed binding whose only required child is an
 * ItemGiftView. Both inflate overloads create the view tree and pass it to bind. bind finds the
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
import com.hihonor.gamecenter.bu_welfare.card.view.ItemGiftView;

public final class ItemPrivilegeGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemGiftView itemGiftView;

  @NonNull
  public static ItemPrivilegeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivilegeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The tree is inflated unattached, and addView runs only when attachToRoot is true. That case
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_privilege_gift, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemPrivilegeGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemGiftView itemGiftView) {
    this.rootView = rootView;
    this.itemGiftView = itemGiftView;
  }

  @NonNull
  public static ItemPrivilegeGiftBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.itemGiftView;
      ItemGiftView itemGiftView = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a non-ConstraintLayout root fails with ClassCastException
      // instead of the missing-view message.
      return new ItemPrivilegeGiftBinding((ConstraintLayout) rootView, itemGiftView);
    }
    // Only R.id.itemGiftView can reach here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
