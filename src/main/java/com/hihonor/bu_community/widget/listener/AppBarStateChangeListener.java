package com.hihonor.bu_community.widget.listener;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Reports the app bar's state (expanded, collapsed or in between) when it changes, and the collapse
 * fraction (0 expanded, 1 collapsed) with the state on every offset.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    private State state = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        State newState;
        if (verticalOffset == 0) {
            newState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= range) {
            newState = State.COLLAPSED;
        } else {
            newState = State.IDLE;
        }
        if (newState != state) {
            state = newState;
            onStateChanged(appBarLayout, newState);
        }
        onOffsetChanged(newState, range == 0 ? 0f : Math.abs((float) verticalOffset / range), verticalOffset);
    }

    public void onStateChanged(AppBarLayout appBarLayout, State state) {
    }

    public void onOffsetChanged(State state, float offset, int verticalOffset) {
    }

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
