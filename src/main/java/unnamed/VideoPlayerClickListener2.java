/*
 * Forwards clicks to one of two static handlers on ComListVideoPlayerView, the volume one or the
 * fullscreen one, with the player view bound at construction.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView;

public final class VideoPlayerClickListener2 implements View.OnClickListener {
    // selects which call onClick() makes
    public final int variant;
    public final ComListVideoPlayerView playerView;

    public VideoPlayerClickListener2(ComListVideoPlayerView comListVideoPlayerView, int i) {
        this.variant = i;
        this.playerView = comListVideoPlayerView;
    }

    @Override
    public final void onClick(View view) {
        // 0 picks handleVolumeClick; any other value picks handleFullscreenClick, and the clicked
        // view is passed on.
        switch (this.variant) {
            case 0:
                ComListVideoPlayerView.handleVolumeClick(this.playerView, view);
                return;
            default:
                ComListVideoPlayerView.handleFullscreenClick(this.playerView, view);
                return;
        }
    }
}
