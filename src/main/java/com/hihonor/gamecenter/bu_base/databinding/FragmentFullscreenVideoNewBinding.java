/*
 * Binds a ConstraintLayout-rooted fullscreen video layout that holds a close icon and a player
 * view. inflate builds the view tree without attaching it, adds it to parent only when
 * attachToParent is true, and hands it to bind. bind looks up the close icon before the player, so
 * when both are missing the error names iv_close.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.player.SafeStyledPlayerView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class FragmentFullscreenVideoNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HwImageView ivClose;

    @NonNull
    public final SafeStyledPlayerView zyVideoPlayerView;

    private FragmentFullscreenVideoNewBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull HwImageView ivClose, @NonNull SafeStyledPlayerView zyVideoPlayerView) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.zyVideoPlayerView = zyVideoPlayerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFullscreenVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFullscreenVideoNewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fullscreen_video_new, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFullscreenVideoNewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookup order matters only for the error message, because the first absent id is the
            // one reported.
            id = R.id.iv_close;
            HwImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.zy_video_player_view;
            SafeStyledPlayerView zyVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (zyVideoPlayerView == null) {
                break missingId;
            }

            // The cast assumes the bound view is a ConstraintLayout; any other root type throws
            // ClassCastException here, after both children were found.
            return new FragmentFullscreenVideoNewBinding((ConstraintLayout) rootView, ivClose,
                    zyVideoPlayerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
