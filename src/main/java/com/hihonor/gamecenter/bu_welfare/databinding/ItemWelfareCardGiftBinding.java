/*
 * View binding without data binding for the gift card item. inflate loads item_welfare_card_gift,
 * and bind then finds the app icon and the app name under the root. Both views are required: the
 * first one missing stops the lookup and raises a NullPointerException naming that resource.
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
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemWelfareCardGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwImageView appIcon;

  @NonNull
  public final HwTextView appName;

  private ItemWelfareCardGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView appIcon, @NonNull HwTextView appName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareCardGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout attributes that depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareCardGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, then adds the view manually, so bind gets the item root
    // and not the parent.
    View root = inflater.inflate(R.layout.item_welfare_card_gift, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareCardGiftBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in order, icon then name. On a failure id still holds the one that was
    // missing; for example, a layout without app_name reports app_name.
    missingId: {
      id = R.id.app_icon;
      HwImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      HwTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemWelfareCardGiftBinding((ConstraintLayout) rootView, appIcon, appName);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
