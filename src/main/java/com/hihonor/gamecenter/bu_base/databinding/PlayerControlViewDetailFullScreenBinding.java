/*
 * Binds the full-screen player control layout by exposing its eighteen controls as typed, non-null
 * fields, among them the play/pause and volume images, the position and duration texts, the time
 * bar and the overflow show/hide buttons. An instance comes either from inflate, which adds the
 * layout's views straight into a given parent and then binds that parent, or from bind, which
 * looks up every id under an existing view. bind is the only caller of the private constructor and
 * stops at the first id it cannot find, so a built instance always has every field set. All fields
 * are final and set once.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.exoplayer.ui.DefaultTimeBar;
import com.hihonor.gamecenter.bu_base.R;

public final class PlayerControlViewDetailFullScreenBinding implements ViewBinding {
  /**
   * The view the lookups ran under; for an instance from inflate this is the caller's parent
   * rather than a view of this layout's own, so getRoot hands back that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout exoBasicControls;

  @NonNull
  public final RelativeLayout exoBottomBar;

  @NonNull
  public final LinearLayout exoCenterControls;

  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final LinearLayout exoExtraControls;

  @NonNull
  public final HorizontalScrollView exoExtraControlsScrollView;

  @NonNull
  public final ImageView exoFullscreenExit;

  @NonNull
  public final LinearLayout exoMinimalControls;

  @NonNull
  public final ImageButton exoMinimalFullscreen;

  @NonNull
  public final ImageButton exoOverflowHide;

  @NonNull
  public final ImageButton exoOverflowShow;

  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  /**
   * Declared as the player library's DefaultTimeBar, so the layout's exo_progress view must be
   * that type or bind fails when it assigns it.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final View exoProgressPlaceholder;

  @NonNull
  public final LinearLayout exoTimeBarLayout;

  @NonNull
  public final ImageView exoVolume;

  /**
   * Reached only from bind after every lookup has returned a view, so the arguments are never null
   * here and are stored without further checks.
   */
  private PlayerControlViewDetailFullScreenBinding(@NonNull View rootView,
      @NonNull LinearLayout exoBasicControls, @NonNull RelativeLayout exoBottomBar,
      @NonNull LinearLayout exoCenterControls, @NonNull View exoControlsBackground,
      @NonNull TextView exoDuration, @NonNull LinearLayout exoExtraControls,
      @NonNull HorizontalScrollView exoExtraControlsScrollView, @NonNull ImageView exoFullscreenExit,
      @NonNull LinearLayout exoMinimalControls, @NonNull ImageButton exoMinimalFullscreen,
      @NonNull ImageButton exoOverflowHide, @NonNull ImageButton exoOverflowShow,
      @NonNull ImageView exoPlayPause, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull View exoProgressPlaceholder,
      @NonNull LinearLayout exoTimeBarLayout, @NonNull ImageView exoVolume) {
    this.rootView = rootView;
    this.exoBasicControls = exoBasicControls;
    this.exoBottomBar = exoBottomBar;
    this.exoCenterControls = exoCenterControls;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoExtraControls = exoExtraControls;
    this.exoExtraControlsScrollView = exoExtraControlsScrollView;
    this.exoFullscreenExit = exoFullscreenExit;
    this.exoMinimalControls = exoMinimalControls;
    this.exoMinimalFullscreen = exoMinimalFullscreen;
    this.exoOverflowHide = exoOverflowHide;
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
    return rootView;
  }

  /**
   * The parent is required because the layout's views are added into it instead of being returned
   * under a root of their own; this class has no overload without a parent.
   */
  @NonNull
  public static PlayerControlViewDetailFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // with a NullPointerException naming the parameter before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the two-argument inflate attaches the new views to parent; its return
    // value is the parent itself and is not needed.
    inflater.inflate(R.layout.player_control_view_detail_full_screen, parent);
    // Binding the parent searches all of its children, so if parent already held a view with one
    // of these ids, that earlier child is searched first and may be the one bound.
    return bind(parent);
  }

  @NonNull
  public static PlayerControlViewDetailFullScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, and a miss breaks out of this labeled block, so
    // afterwards id holds exactly the first view not found. Example: if exo_duration is absent,
    // the five lookups from exo_basic_controls through exo_duration run, id holds exo_duration,
    // and the thirteen later ids are never checked.
    missingId: {
      id = R.id.exo_basic_controls;
      // The returned view is cast to the declared type on assignment, so a view with this id but
      // another type throws ClassCastException here instead of counting as missing.
      LinearLayout exoBasicControls = ViewBindings.findChildViewById(rootView, id);
      if (exoBasicControls == null) {
        break missingId;
      }

      id = R.id.exo_bottom_bar;
      RelativeLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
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
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_extra_controls;
      LinearLayout exoExtraControls = ViewBindings.findChildViewById(rootView, id);
      if (exoExtraControls == null) {
        break missingId;
      }

      id = R.id.exo_extra_controls_scroll_view;
      HorizontalScrollView exoExtraControlsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (exoExtraControlsScrollView == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_exit;
      ImageView exoFullscreenExit = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenExit == null) {
        break missingId;
      }

      id = R.id.exo_minimal_controls;
      LinearLayout exoMinimalControls = ViewBindings.findChildViewById(rootView, id);
      if (exoMinimalControls == null) {
        break missingId;
      }

      id = R.id.exo_minimal_fullscreen;
      ImageButton exoMinimalFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoMinimalFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_overflow_hide;
      ImageButton exoOverflowHide = ViewBindings.findChildViewById(rootView, id);
      if (exoOverflowHide == null) {
        break missingId;
      }

      id = R.id.exo_overflow_show;
      ImageButton exoOverflowShow = ViewBindings.findChildViewById(rootView, id);
      if (exoOverflowShow == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageView exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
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
      ImageView exoVolume = ViewBindings.findChildViewById(rootView, id);
      if (exoVolume == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new PlayerControlViewDetailFullScreenBinding(rootView, exoBasicControls, exoBottomBar,
          exoCenterControls, exoControlsBackground, exoDuration, exoExtraControls,
          exoExtraControlsScrollView, exoFullscreenExit, exoMinimalControls, exoMinimalFullscreen,
          exoOverflowHide, exoOverflowShow, exoPlayPause, exoPosition, exoProgress,
          exoProgressPlaceholder, exoTimeBarLayout, exoVolume);
    }
    // Turns the failing numeric id into its resource name in the package:id/name form, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null result, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
