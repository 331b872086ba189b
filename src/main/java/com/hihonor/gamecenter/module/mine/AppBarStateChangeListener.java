/*
 * Maps AppBarLayout offset callbacks to a three-way state and a progress fraction. An offset of 0
 * is EXPANDED, a magnitude at or beyond the total scroll range is COLLAPSED, and anything else is
 * IDLE. onStateChanged fires only when the state changes, and onOffsetProgressed fires whenever
 * the fraction changes.
 */
package com.hihonor.gamecenter.module.mine;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    private State state;
    private float lastOffset;

    public AppBarStateChangeListener() {
        // Starting at IDLE means the first callback at offset 0 reports EXPANDED.
        this.state = State.IDLE;
        this.lastOffset = 0.0F;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            state = State.IDLE;
        }

        // With an offset of -150 and a range of 300, the fraction is 0.5. A range of 0 yields NaN
        // or infinity, and NaN never equals lastOffset.
        float offset = Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange());
        if (offset != lastOffset) {
            lastOffset = offset;
            onOffsetProgressed(state, offset);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public abstract void onOffsetProgressed(State state, float progress);

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
