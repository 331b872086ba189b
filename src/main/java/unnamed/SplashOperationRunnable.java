/*
 * Runs one of three splash view actions as a Runnable, each given only the SplashOperationView
 * stored at construction.
 */
package unnamed;

import com.hihonor.gamecenter.widgets.SplashOperationView;

public final class SplashOperationRunnable implements Runnable {
    public final int kind;
    public final SplashOperationView view;

    public SplashOperationRunnable(SplashOperationView splashOperationView, int kind) {
        this.kind = kind;
        this.view = splashOperationView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls hideVideoFirstFrame and kind 1 calls onAdClicked. Any other kind calls
        // hideFirstFrameOnPrepared.
        switch (this.kind) {
            case 0:
                SplashOperationView.hideVideoFirstFrame(this.view);
                return;
            case 1:
                SplashOperationView.onAdClicked(this.view);
                return;
            default:
                SplashOperationView.hideFirstFrameOnPrepared(this.view);
                return;
        }
    }
}
