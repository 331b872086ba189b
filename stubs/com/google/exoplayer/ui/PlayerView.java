package com.google.exoplayer.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the player UI fork's PlayerView: an ExoPlayer's video with its controls
 * ({@link PlayerControlView}).
 */
public class PlayerView extends BasePlayerView {

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    BaseControlView createController(Context context) {
        return new PlayerControlView(context);
    }

    public void setControllerVisibilityListener(ControllerVisibilityListener listener) {
        if (getController() != null) {
            getController().setVisibilityListener(
                    listener == null ? null : listener::onVisibilityChanged);
        }
    }

    /**
     * Told when the controls show or hide.
     */
    public interface ControllerVisibilityListener {
        void onVisibilityChanged(int visibility);
    }
}
