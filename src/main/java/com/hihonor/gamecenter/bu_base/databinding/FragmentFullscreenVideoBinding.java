/*
 * Binds the fullscreen video layout, whose root is a FrameLayout holding one player view. inflate
 * creates the layout detached, adds it by hand when asked, and passes the inflated root to bind.
 * bind finds the player by id and throws a NullPointerException naming the resource if it is
 * absent.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.player.SafeStyledPlayerView;
import com.hihonor.gamecenter.bu_base.R;

public final class FragmentFullscreenVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SafeStyledPlayerView zyVideoPlayerView;

    private FragmentFullscreenVideoBinding(@NonNull FrameLayout rootView,
                                           @NonNull SafeStyledPlayerView zyVideoPlayerView) {
        this.rootView = rootView;
        this.zyVideoPlayerView = zyVideoPlayerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, a non-null parent still supplies layout params; addView then
        // attaches explicitly, and a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_fullscreen_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFullscreenVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.zy_video_player_view;
            SafeStyledPlayerView zyVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (zyVideoPlayerView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so binding a view of another type throws
            // ClassCastException even when the player was found.
            return new FragmentFullscreenVideoBinding((FrameLayout) rootView, zyVideoPlayerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
