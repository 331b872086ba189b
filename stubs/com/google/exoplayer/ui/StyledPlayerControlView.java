package com.google.exoplayer.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the player UI fork's StyledPlayerControlView: the playback controls of a
 * {@link StyledPlayerView}, which also report full-screen and mute toggles.
 */
public class StyledPlayerControlView extends BaseControlView {

    public StyledPlayerControlView(Context context) {
        this(context, null);
    }

    public StyledPlayerControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyledPlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFullScreenModeChangedListener(OnFullScreenModeChangedListener listener) {
        fullScreenListener = listener == null ? null : listener::onFullScreenModeChanged;
    }

    public void setOnIsMutedStateChangedListener(OnIsMutedStateChangedListener listener) {
        mutedListener = listener == null ? null : listener::onMutedStateChanged;
    }

    /**
     * Told when the full-screen button is toggled.
     */
    public interface OnFullScreenModeChangedListener {
        void onFullScreenModeChanged(boolean isFullScreen);
    }

    /**
     * Told when the volume button mutes or unmutes the player.
     */
    public interface OnIsMutedStateChangedListener {
        void onMutedStateChanged(boolean isMuted);
    }
}
