/*
 * Declares what a playable view holder exposes: its owning view, binding and removing a player,
 * play, pause and stop commands with an optional source value, and queries for playback, pause and
 * loading state.
 */
package com.hihonor.gamecenter.base_ui.player;

import android.view.View;

public interface IPlayTarget {

    View getOwner();

    View getOwner(int from);

    void bindPlayer();

    void removePlayer();

    boolean isRemovePlayer();

    void setManualPaused(boolean manualPaused);

    boolean isPlaying();

    boolean isPause();

    boolean isPlayEnd();

    boolean isLoading();

    long getPauseTime();

    void playStatus(int status);

    void setPageId(int pageId);
    void setSingleTarget(boolean singleTarget);

    void onPlay();

    void onPlay(int from);

    void onPause();

    void onStop();

    boolean isManualPaused();

    void release();
}
