/*
 * Turns app bar scroll offsets into one of three states and calls onStateChanged only when the
 * state or the offset differs from the last one reported. An offset of zero counts as expanded, an
 * offset whose size reaches the total scroll range counts as collapsed, and anything in between
 * counts as idle.
 */
package com.hihonor.gamecenter.bu_gamedetailpage;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private int offset = 0;
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // For a scroll range of 300, offsets 0, -120 and -300 report EXPANDED, IDLE and COLLAPSED.
        // A repeated 0 reports nothing, while each new offset inside the idle band fires again
        // because the stored offset no longer matches.
        if (verticalOffset == 0) {
            if (mCurrentState != State.EXPANDED || this.offset != verticalOffset) {
                this.offset = verticalOffset;
                onStateChanged(appBarLayout, State.EXPANDED, verticalOffset);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED || this.offset != verticalOffset) {
                this.offset = verticalOffset;
                onStateChanged(appBarLayout, State.COLLAPSED, verticalOffset);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE || this.offset != verticalOffset) {
                this.offset = verticalOffset;
                onStateChanged(appBarLayout, State.IDLE, verticalOffset);
            }
            mCurrentState = State.IDLE;
        }
    }

    /**
     * 回调函数
     * @param appBarLayout AppBarLayout
     * @param state AppBarLayout的当前状态
     * @param offset AppBarLayout的偏移量
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int offset);
}
