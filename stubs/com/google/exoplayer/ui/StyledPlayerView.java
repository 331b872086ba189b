package com.google.exoplayer.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.Player;

/**
 * Stand-in for the player UI fork's StyledPlayerView: an ExoPlayer's video with its styled
 * controls ({@link StyledPlayerControlView}), which report full-screen and mute toggles.
 */
public class StyledPlayerView extends BasePlayerView {

    public StyledPlayerView(Context context) {
        this(context, null);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyledPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Moves the player's video from one view to another.
     */
    public static void switchTargetView(Player player, StyledPlayerView oldView,
            StyledPlayerView newView) {
        if (oldView == newView) {
            return;
        }
        if (newView != null) {
            newView.setPlayer(player);
        }
        if (oldView != null) {
            oldView.setPlayer(null);
        }
    }

    @Override
    BaseControlView createController(Context context) {
        return new StyledPlayerControlView(context);
    }

    public void setControllerVisibilityListener(ControllerVisibilityListener listener) {
        if (getController() != null) {
            getController().setVisibilityListener(
                    listener == null ? null : listener::onVisibilityChanged);
        }
    }

    public void setControllerOnFullScreenModeChangedListener(
            StyledPlayerControlView.OnFullScreenModeChangedListener listener) {
        if (getController() instanceof StyledPlayerControlView) {
            ((StyledPlayerControlView) getController()).setOnFullScreenModeChangedListener(listener);
        }
    }

    public void setControllerOnIsMutedStateChangedListener(
            StyledPlayerControlView.OnIsMutedStateChangedListener listener) {
        if (getController() instanceof StyledPlayerControlView) {
            ((StyledPlayerControlView) getController()).setOnIsMutedStateChangedListener(listener);
        }
    }

    /**
     * Told when the controls show or hide.
     */
    public interface ControllerVisibilityListener {
        void onVisibilityChanged(int visibility);
    }
}
