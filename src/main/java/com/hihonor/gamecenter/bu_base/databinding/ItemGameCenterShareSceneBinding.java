/*
 * Binds R.layout.item_game_center_share_scene, a LinearLayout root holding an icon and a text
 * view, and exposes both as fields. Unlike the other bindings here, HwImageView and HwTextView
 * come from the com.hihonor.uikit.hwimageview and hwtextview packages rather than the phone
 * packages, so the layout's views must be those types.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public final class ItemGameCenterShareSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HwImageView shareSceneIcon;

  @NonNull
  public final HwTextView shareSceneText;

  private ItemGameCenterShareSceneBinding(@NonNull LinearLayout rootView,
      @NonNull HwImageView shareSceneIcon, @NonNull HwTextView shareSceneText) {
    this.rootView = rootView;
    this.shareSceneIcon = shareSceneIcon;
    this.shareSceneText = shareSceneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCenterShareSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCenterShareSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the LinearLayout root is returned; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_game_center_share_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCenterShareSceneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.share_scene_icon;
      HwImageView shareSceneIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareSceneIcon == null) {
        break missingId;
      }

      id = R.id.share_scene_text;
      HwTextView shareSceneText = ViewBindings.findChildViewById(rootView, id);
      if (shareSceneText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast fails if rootView is not a
      // LinearLayout.
      return new ItemGameCenterShareSceneBinding((LinearLayout) rootView, shareSceneIcon,
          shareSceneText);
    }
    // Resolves the int ID to package:id/name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
