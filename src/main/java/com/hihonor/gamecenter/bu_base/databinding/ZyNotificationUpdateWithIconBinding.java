/*
 * Binds a notification layout that must contain ten named child views. inflate builds the view
 * tree from the layout resource and passes it to bind. bind looks up each required child in a
 * fixed order and either wraps the root or throws, naming the first absent ID. getRoot returns the
 * root view.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_base.R;

public final class ZyNotificationUpdateWithIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Receives every looked-up child but keeps only the root, so callers must find the children
   * again through it.
   */
  private ZyNotificationUpdateWithIconBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notifyIcon, @NonNull TextView zyKubiPlace, @NonNull TextView zyNotifyTitle,
      @NonNull Button zyUpdateAllBtn, @NonNull ImageView zyUpdateDesc,
      @NonNull ImageView zyUpdateIcon1, @NonNull ImageView zyUpdateIcon2,
      @NonNull ImageView zyUpdateIcon3, @NonNull ImageView zyUpdateIcon4,
      @NonNull ImageView zyUpdateIcon5) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyNotificationUpdateWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyNotificationUpdateWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built from it; false stops inflate from
    // attaching, which is done below instead.
    View root = inflater.inflate(R.layout.zy_notification_update_with_icon, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyNotificationUpdateWithIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. For
    // example, if zy_update_icon3 is absent, the first seven lookups succeed, id holds
    // R.id.zy_update_icon3, and the break skips the remaining checks.
    missingId: {
      id = R.id.notifyIcon;
      ImageView notifyIcon = rootView.findViewById(id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.zy_kubiPlace;
      TextView zyKubiPlace = rootView.findViewById(id);
      if (zyKubiPlace == null) {
        break missingId;
      }

      id = R.id.zy_notify_title;
      TextView zyNotifyTitle = rootView.findViewById(id);
      if (zyNotifyTitle == null) {
        break missingId;
      }

      id = R.id.zy_update_all_btn;
      Button zyUpdateAllBtn = rootView.findViewById(id);
      if (zyUpdateAllBtn == null) {
        break missingId;
      }

      id = R.id.zy_update_desc;
      ImageView zyUpdateDesc = rootView.findViewById(id);
      if (zyUpdateDesc == null) {
        break missingId;
      }

      id = R.id.zy_update_icon1;
      ImageView zyUpdateIcon1 = rootView.findViewById(id);
      if (zyUpdateIcon1 == null) {
        break missingId;
      }

      id = R.id.zy_update_icon2;
      ImageView zyUpdateIcon2 = rootView.findViewById(id);
      if (zyUpdateIcon2 == null) {
        break missingId;
      }

      id = R.id.zy_update_icon3;
      ImageView zyUpdateIcon3 = rootView.findViewById(id);
      if (zyUpdateIcon3 == null) {
        break missingId;
      }

      id = R.id.zy_update_icon4;
      ImageView zyUpdateIcon4 = rootView.findViewById(id);
      if (zyUpdateIcon4 == null) {
        break missingId;
      }

      id = R.id.zy_update_icon5;
      ImageView zyUpdateIcon5 = rootView.findViewById(id);
      if (zyUpdateIcon5 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ZyNotificationUpdateWithIconBinding((RelativeLayout) rootView, notifyIcon,
          zyKubiPlace, zyNotifyTitle, zyUpdateAllBtn, zyUpdateDesc, zyUpdateIcon1, zyUpdateIcon2,
          zyUpdateIcon3, zyUpdateIcon4, zyUpdateIcon5);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
