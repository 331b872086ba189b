/*
 * Holds typed references to the fifteen child views of the video player controller layout, plus
 * the view they were found under, so callers can reach controls like play/pause, position and
 * duration text and the time bar without repeated lookups. `inflate` adds the layout's views into
 * a caller-supplied parent and then binds against that parent, so the parent becomes the root.
 * `bind` can also be called on its own for a view tree that already contains the controls. `bind`
 * looks up each id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so an instance exists only when every one of the fifteen views was found.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.exoplayer.ui.DefaultTimeBar;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class LayoutVideoPlayerControllerBinding implements ViewBinding {

  @NonNull
  public final HwImageView exoBackView;

  @NonNull
  public final LinearLayout exoBasicControls;

  @NonNull
  public final ConstraintLayout exoBottomBar;

  @NonNull
  public final LinearLayout exoCenterControls;

  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final HwTextView exoDuration;

  @NonNull
  public final LinearLayout exoMinimalControls;

  @NonNull
  public final HwImageView exoMinimalFullscreen;

  @NonNull
  public final HwImageView exoOverflowShow;

  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final HwTextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final View exoProgressPlaceholder;

  @NonNull
  public final LinearLayout exoTimeBarLayout;

  @NonNull
  public final HwImageView exoVolume;

  /**
   * Typed as plain View rather than a specific layout class because, on the `inflate` path, the
   * root is whatever ViewGroup the caller passed as parent.
   */
  @NonNull
  private final View rootView;

  private LayoutVideoPlayerControllerBinding(@NonNull View rootView,
      @NonNull HwImageView exoBackView, @NonNull LinearLayout exoBasicControls,
      @NonNull ConstraintLayout exoBottomBar, @NonNull LinearLayout exoCenterControls,
      @NonNull View exoControlsBackground, @NonNull HwTextView exoDuration,
      @NonNull LinearLayout exoMinimalControls, @NonNull HwImageView exoMinimalFullscreen,
      @NonNull HwImageView exoOverflowShow, @NonNull ImageView exoPlayPause,
      @NonNull HwTextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull View exoProgressPlaceholder, @NonNull LinearLayout exoTimeBarLayout,
      @NonNull HwImageView exoVolume) {
    this.rootView = rootView;
    this.exoBackView = exoBackView;
    this.exoBasicControls = exoBasicControls;
    this.exoBottomBar = exoBottomBar;
    this.exoCenterControls = exoCenterControls;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoMinimalControls = exoMinimalControls;
    this.exoMinimalFullscreen = exoMinimalFullscreen;
    this.exoOverflowShow = exoOverflowShow;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.exoTimeBarLayout = exoTimeBarLayout;
    this.exoVolume = exoVolume;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view that `bind` searched; after `inflate` this is the caller's parent, not a
    // view created from the layout.
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are attached into it and `bind` then
    // searches it; a null parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to the parent, so its return value is not
    // needed; the next line binds by searching the parent's descendants.
    inflater.inflate(R.layout.layout_video_player_controller, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoPlayerControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with `id` still holding the id that
    // failed. The code after the block can then report exactly which view was missing, while the
    // success path returns from inside the block and never reaches the throw.
    missingId: {
      // Lookups run in this order, and only the first missing one is reported; for example, if
      // both exo_duration and exo_volume are absent, the message names exo_duration.
      id = R.id.exo_back_view;
      // The generic lookup casts to the declared local type, so a view with this id but an
      // incompatible class fails with ClassCastException rather than returning null.
      HwImageView exoBackView = ViewBindings.findChildViewById(rootView, id);
      if (exoBackView == null) {
        break missingId;
      }

      id = R.id.exo_basic_controls;
      LinearLayout exoBasicControls = ViewBindings.findChildViewById(rootView, id);
      if (exoBasicControls == null) {
        break missingId;
      }

      id = R.id.exo_bottom_bar;
      ConstraintLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = R.id.exo_center_controls;
      LinearLayout exoCenterControls = ViewBindings.findChildViewById(rootView, id);
      if (exoCenterControls == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      View exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      HwTextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_minimal_controls;
      LinearLayout exoMinimalControls = ViewBindings.findChildViewById(rootView, id);
      if (exoMinimalControls == null) {
        break missingId;
      }

      id = R.id.exo_minimal_fullscreen;
      HwImageView exoMinimalFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoMinimalFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_overflow_show;
      HwImageView exoOverflowShow = ViewBindings.findChildViewById(rootView, id);
      if (exoOverflowShow == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageView exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      HwTextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // DefaultTimeBar is the ExoPlayer UI seek bar, so this reference can be handed to player UI
      // code that expects that type.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_progress_placeholder;
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_timeBar_layout;
      LinearLayout exoTimeBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (exoTimeBarLayout == null) {
        break missingId;
      }

      id = R.id.exo_volume;
      HwImageView exoVolume = ViewBindings.findChildViewById(rootView, id);
      if (exoVolume == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new LayoutVideoPlayerControllerBinding(rootView, exoBackView, exoBasicControls,
          exoBottomBar, exoCenterControls, exoControlsBackground, exoDuration, exoMinimalControls,
          exoMinimalFullscreen, exoOverflowShow, exoPlayPause, exoPosition, exoProgress,
          exoProgressPlaceholder, exoTimeBarLayout, exoVolume);
    }
    // getResourceName turns the numeric id into its full "package:type/name" form so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
