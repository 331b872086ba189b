/*
 * View binding for setting_notification_item_layout, whose RelativeLayout root holds one GcSwitch;
 * inflate builds the layout and bind wraps it, throwing if the switch is missing.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.widget.GcSwitch;
import com.hihonor.gamecenter.bu_mine.R;

public final class SettingNotificationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout settingAdNotificationLayout;

  @NonNull
  public final GcSwitch settingAdNotificationSwitch;

  private SettingNotificationItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout settingAdNotificationLayout,
      @NonNull GcSwitch settingAdNotificationSwitch) {
    this.rootView = rootView;
    this.settingAdNotificationLayout = settingAdNotificationLayout;
    this.settingAdNotificationSwitch = settingAdNotificationSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingNotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingNotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView after inflation means bind always receives the layout root;
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.setting_notification_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingNotificationItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view error below.
      RelativeLayout settingAdNotificationLayout = (RelativeLayout) rootView;

      // id is recorded before searching so that the error message can name the view that was not
      // found.
      id = R.id.setting_ad_notification_switch;
      GcSwitch settingAdNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingAdNotificationSwitch == null) {
        break missingId;
      }

      return new SettingNotificationItemLayoutBinding((RelativeLayout) rootView,
          settingAdNotificationLayout, settingAdNotificationSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying the resource name, rather
    // than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
