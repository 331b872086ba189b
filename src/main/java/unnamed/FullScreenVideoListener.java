/*
 * Serves a player control view as both its full-screen listener and its mute listener, forwarding
 * each new state together with the stored fragment to a static fragment method.
 */
package unnamed;

import com.google.exoplayer.ui.StyledPlayerControlView;
import com.hihonor.gamecenter.bu_base.videoplayer.FullScreenVideoFragment;

public final class FullScreenVideoListener implements StyledPlayerControlView.OnFullScreenModeChangedListener, StyledPlayerControlView.OnIsMutedStateChangedListener {
    public final FullScreenVideoFragment fragment;

    public FullScreenVideoListener(FullScreenVideoFragment fullScreenVideoFragment) {
        this.fragment = fullScreenVideoFragment;
    }

    /**
     * A full-screen toggle goes to the fragment's finishActivity method, which receives the new
     * mode flag.
     */
    @Override
    public final void onFullScreenModeChanged(boolean isFullScreen) {
        FullScreenVideoFragment.finishActivity(this.fragment, isFullScreen);
    }

    @Override
    public final void onMutedStateChanged(boolean isMuted) {
        FullScreenVideoFragment.applyMuteState(this.fragment, isMuted);
    }
}
