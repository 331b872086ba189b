/*
 * Runnable bound to a LegacyPlayerControlView: kind 0 passes the view to the static method a,
 * while any other kind calls hide on the view itself.
 */
package unnamed;

import androidx.media3.ui.LegacyPlayerControlView;

public final class PlayerControlViewRunnable implements Runnable {
    public final int kind;
    public final LegacyPlayerControlView view;

    public PlayerControlViewRunnable(LegacyPlayerControlView legacyPlayerControlView, int kind) {
        this.kind = kind;
        this.view = legacyPlayerControlView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        LegacyPlayerControlView legacyPlayerControlView = this.view;
        // Only kind 0 avoids hide; every other integer reaches it.
        switch (kind) {
            case 0:
                LegacyPlayerControlView.a(legacyPlayerControlView);
                return;
            default:
                legacyPlayerControlView.hide();
                return;
        }
    }
}
