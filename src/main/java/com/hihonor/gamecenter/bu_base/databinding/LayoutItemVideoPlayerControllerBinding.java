/*
 * View-binding holder for layout_item_video_player_controller, whose contents are inflated
 * directly into a caller-supplied parent, so the binding's root is that parent rather than a new
 * view. bind finds the pause and play HwImageView children by id and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class LayoutItemVideoPlayerControllerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HwImageView exoPause;

  @NonNull
  public final HwImageView exoPlay;

  private LayoutItemVideoPlayerControllerBinding(@NonNull View rootView,
      @NonNull HwImageView exoPause, @NonNull HwImageView exoPlay) {
    this.rootView = rootView;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking form exists: inflate(resource, parent) attaches the inflated content to
   * parent, and parent becomes the binding root.
   */
  @NonNull
  public static LayoutItemVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_item_video_player_controller, parent);
    // bind runs on parent, so the id lookups cover all of parent's children, not only the ones
    // just inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutItemVideoPlayerControllerBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with its id left in "id".
    int id;
    // Either lookup failing jumps past the return to the shared error path with id set to that
    // view's id.
    missingId: {
      id = R.id.exo_pause;
      HwImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      HwImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      return new LayoutItemVideoPlayerControllerBinding(rootView, exoPause, exoPlay);
    }
    // If exo_play is missing, exo_pause was already found, so the message names exo_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
