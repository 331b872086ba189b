/*
 * Defers one of two actions on a PlayerControlView so that it can be posted as a Runnable: the
 * static PlayerControlView.a or hide().
 */
package unnamed;

import com.google.exoplayer.ui.PlayerControlView;

public final class PlayerControlRunnable implements Runnable {

    // selects which action runs on the view
    public final int kind;
    public final PlayerControlView view;

    public PlayerControlRunnable(PlayerControlView playerControlView, int kind) {
        this.kind = kind;
        this.view = playerControlView;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PlayerControlView playerControlView = this.view;
        // Kind 0 passes the view to PlayerControlView.a, and every other kind calls hide() on the
        // same captured view.
        switch (kind) {
            case 0:
                PlayerControlView.a(playerControlView);
                return;
            default:
                playerControlView.hide();
                return;
        }
    }
}
