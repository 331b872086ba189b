/*
 * Lets a ContentLoadingProgressBar hand one of four of its static routines to anything that runs
 * Runnables, with the bar bound at construction.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarRunnable implements Runnable {
    // selects which call run() makes
    public final int variant;
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarRunnable(ContentLoadingProgressBar contentLoadingProgressBar, int variant) {
        this.variant = variant;
        this.progressBar = contentLoadingProgressBar;
    }

    @Override
    public final void run() {
        // Variants 0 to 2 each pick their own routine; 3 and every other value share the default.
        switch (this.variant) {
            case 0:
                ContentLoadingProgressBar.d(this.progressBar);
                return;
            case 1:
                ContentLoadingProgressBar.b(this.progressBar);
                return;
            case 2:
                ContentLoadingProgressBar.a(this.progressBar);
                return;
            default:
                ContentLoadingProgressBar.c(this.progressBar);
                return;
        }
    }
}
