/*
 * Posts one of four LoadingAndRetryLayout updates as a Runnable, selected by kind and given the
 * stored layout.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.loadretry.LoadingAndRetryLayout;

public final class LoadingRetryRunnable implements Runnable {
    public final int kind;
    public final LoadingAndRetryLayout layout;

    public LoadingRetryRunnable(LoadingAndRetryLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 2 pick the first three updates; every other value, negatives included, picks
        // the fourth.
        switch (kind) {
            case 0:
                LoadingAndRetryLayout.runFirstPostedUpdate(layout);
                break;
            case 1:
                LoadingAndRetryLayout.runSecondPostedUpdate(layout);
                break;
            case 2:
                LoadingAndRetryLayout.runThirdPostedUpdate(layout);
                break;
            default:
                LoadingAndRetryLayout.runFourthPostedUpdate(layout);
                break;
        }
    }
}
