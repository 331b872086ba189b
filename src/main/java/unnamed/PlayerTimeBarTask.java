/*
 * Defers one of two static media3 UI calls until the runnable runs. Kind 0 treats the view as a
 * DefaultTimeBar and any other kind as a PlayerControlView, so the view's type must match its
 * kind.
 */
package unnamed;

import android.view.View;

import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;

public final class PlayerTimeBarTask implements Runnable {
    public final int kind;

    public final View view;

    public PlayerTimeBarTask(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0:
                DefaultTimeBar.b((DefaultTimeBar) view);
                return;
            default:
                PlayerControlView.c((PlayerControlView) view);
        }
    }
}
