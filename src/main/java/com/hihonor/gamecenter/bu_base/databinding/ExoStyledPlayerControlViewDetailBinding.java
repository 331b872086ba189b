/*
 * Holds the 18 child views of a player control layout and the lookup that fills them. inflate adds
 * the layout's content directly to the supplied parent and then binds against that parent, so the
 * parent becomes the root view. bind searches the root for each required id in a fixed order and
 * stops at the first one that is missing, reporting its resource name in a NullPointerException.
 * The binding is constructed only when all 18 are found, so every public field is non-null.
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

public final class ExoStyledPlayerControlViewDetailBinding implements ViewBinding {
    /**
     * Not one of the layout's own views: after inflate it is the caller's parent, and after bind
     * it is whatever view was passed in.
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
    public final ImageView exoFullscreen;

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

    @NonNull
    public final DefaultTimeBar exoProgress;

    @NonNull
    public final View exoProgressPlaceholder;

    @NonNull
    public final LinearLayout exoTimeBarLayout;

    @NonNull
    public final ImageView exoVolume;

    /**
     * Private, so instances come only from bind, after every view has been confirmed present.
     */
    private ExoStyledPlayerControlViewDetailBinding(@NonNull View rootView,
            @NonNull LinearLayout exoBasicControls, @NonNull RelativeLayout exoBottomBar,
            @NonNull LinearLayout exoCenterControls, @NonNull View exoControlsBackground,
            @NonNull TextView exoDuration, @NonNull LinearLayout exoExtraControls,
            @NonNull HorizontalScrollView exoExtraControlsScrollView,
            @NonNull ImageView exoFullscreen, @NonNull LinearLayout exoMinimalControls,
            @NonNull ImageButton exoMinimalFullscreen, @NonNull ImageButton exoOverflowHide,
            @NonNull ImageButton exoOverflowShow, @NonNull ImageView exoPlayPause,
            @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
            @NonNull View exoProgressPlaceholder, @NonNull LinearLayout exoTimeBarLayout,
            @NonNull ImageView exoVolume) {
        this.rootView = rootView;
        this.exoBasicControls = exoBasicControls;
        this.exoBottomBar = exoBottomBar;
        this.exoCenterControls = exoCenterControls;
        this.exoControlsBackground = exoControlsBackground;
        this.exoDuration = exoDuration;
        this.exoExtraControls = exoExtraControls;
        this.exoExtraControlsScrollView = exoExtraControlsScrollView;
        this.exoFullscreen = exoFullscreen;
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

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExoStyledPlayerControlViewDetailBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent must be non-null because the content is attached to it and it becomes the binding
        // root; a null parent fails with the argument's name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent, so the views are then found by
        // searching parent.
        inflater.inflate(R.layout.exo_styled_player_control_view_detail, parent);
        return bind(parent);
    }

    @NonNull
    public static ExoStyledPlayerControlViewDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // Each lookup assigns id before searching; breaking out of this block skips the
        // constructor and lands on the error path with that id.
        missingId:
                {
            id = R.id.exo_basic_controls;
            // findChildViewById searches the root's children, so a view whose id matches only the
            // root itself is not found.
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

            id = R.id.exo_fullscreen;
            ImageView exoFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (exoFullscreen == null) {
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
            // The generic lookup casts to the declared type, so a view of another class at
            // exo_progress fails with ClassCastException instead of taking the missing-id path.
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

            // Reached only when all 18 lookups succeed; the argument order must match the private
            // constructor's parameter list.
            return new ExoStyledPlayerControlViewDetailBinding(rootView, exoBasicControls, exoBottomBar,
                    exoCenterControls, exoControlsBackground, exoDuration, exoExtraControls,
                    exoExtraControlsScrollView, exoFullscreen, exoMinimalControls, exoMinimalFullscreen,
                    exoOverflowHide, exoOverflowShow, exoPlayPause, exoPosition, exoProgress,
                    exoProgressPlaceholder, exoTimeBarLayout, exoVolume);
        }
        // The label and this local share the name missingId but live in separate namespaces.
        // getResourceName turns the failing id into a full package:type/entry name, so if
        // exo_basic_controls is absent, the message carries that full name.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported; later ids are never checked, so adding one view
        // may uncover the next missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
