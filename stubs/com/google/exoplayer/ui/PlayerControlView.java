package com.google.exoplayer.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the player UI fork's PlayerControlView: the playback controls of a
 * {@link PlayerView}.
 */
public class PlayerControlView extends BaseControlView {

    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
