/*
 * View binding without data binding for the game card item. inflate loads item_welfare_card_game,
 * and bind looks up the app icon under the root and wraps both views. If the icon is absent, bind
 * throws a NullPointerException that names the missing resource.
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
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ItemWelfareCardGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwImageView appIcon;

  private ItemWelfareCardGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView appIcon) {
    this.rootView = rootView;
    this.appIcon = appIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareCardGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so no parent layout attributes apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareCardGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below. This way bind receives
    // the item root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_welfare_card_game, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareCardGameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on a missing view, leaving id set to the resource that was not
    // found.
    missingId: {
      id = R.id.app_icon;
      HwImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemWelfareCardGameBinding((ConstraintLayout) rootView, appIcon);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
