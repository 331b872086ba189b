/*
 * View binding for one sub-tab indicator item, whose root LinearLayout holds an HwTextView.
 * inflate creates the view, optionally adds it to a parent, and hands it to bind. bind checks that
 * the text view exists, and the returned object keeps the root and the text view.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemSubTabsIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final HwTextView tvSubIndicator;

  /**
   * rootView and itemContainer are the same LinearLayout, since bind passes the root cast twice.
   */
  private ItemSubTabsIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull HwTextView tvSubIndicator) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.tvSubIndicator = tvSubIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTabsIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTabsIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the item itself rather than the parent, then adds
    // it by hand below.
    View root = inflater.inflate(R.layout.item_sub_tabs_indicator, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTabsIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view exits the block and leaves its id in id for the error message; reaching the
    // return means every lookup succeeded.
    missingId: {
      // Throws ClassCastException if the given root is not a LinearLayout.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.tv_sub_indicator;
      HwTextView tvSubIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvSubIndicator == null) {
        break missingId;
      }

      return new ItemSubTabsIndicatorBinding((LinearLayout) rootView, itemContainer,
          tvSubIndicator);
    }
    // The id is turned into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
