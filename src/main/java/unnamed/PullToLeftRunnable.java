/*
 * Posts one of two recovery actions on a PullToLeftViewGroupLayout as a Runnable. The choice is
 * fixed by the selector given at construction.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.layout.PullToLeftViewGroupLayout;

public final class PullToLeftRunnable implements Runnable {
    /**
     * 0 runs recoverAndRelayout. Any other value runs recoverOnUploadComplete.
     */
    public final int selector;
    public final PullToLeftViewGroupLayout layout;

    public PullToLeftRunnable(PullToLeftViewGroupLayout pullToLeftViewGroupLayout, int selector) {
        this.selector = selector;
        this.layout = pullToLeftViewGroupLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int selector = this.selector;
        PullToLeftViewGroupLayout pullToLeftViewGroupLayout = this.layout;
        switch (selector) {
            case 0:
                // The layout captured at construction is used here, so the runnable acts on that
                // instance whenever it runs.
                PullToLeftViewGroupLayout.recoverAndRelayout(pullToLeftViewGroupLayout);
                return;
            default:
                PullToLeftViewGroupLayout.recoverOnUploadComplete(pullToLeftViewGroupLayout);
                return;
        }
    }
}
