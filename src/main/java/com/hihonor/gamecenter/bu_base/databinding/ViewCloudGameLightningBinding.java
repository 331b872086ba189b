/*
 * Wraps the view_cloud_game_lightning layout, whose root is itself a SimpleScrollLightningView.
 * inflate creates the view detached, adds it to the parent only on request, and passes it to bind,
 * which null-checks and casts the root. No child lookup happens, so lightningView and getRoot
 * return the same object.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.base_ui.view.SimpleScrollLightningView;
import com.hihonor.gamecenter.bu_base.R;

public final class ViewCloudGameLightningBinding implements ViewBinding {
  @NonNull
  private final SimpleScrollLightningView rootView;

  @NonNull
  public final SimpleScrollLightningView lightningView;

  private ViewCloudGameLightningBinding(@NonNull SimpleScrollLightningView rootView,
      @NonNull SimpleScrollLightningView lightningView) {
    this.rootView = rootView;
    this.lightningView = lightningView;
  }

  @Override
  @NonNull
  public SimpleScrollLightningView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCloudGameLightningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCloudGameLightningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cloud_game_lightning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCloudGameLightningBinding bind(@NonNull View rootView) {
    // The root is the only view, so this check is the sole validation. A null argument fails here
    // with the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the lightning view. A root of another type fails here with
    // ClassCastException.
    SimpleScrollLightningView lightningView = (SimpleScrollLightningView) rootView;

    return new ViewCloudGameLightningBinding((SimpleScrollLightningView) rootView, lightningView);
  }
}
