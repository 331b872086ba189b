/*
 * Defers a blur-distance update for an HnBlurBasePattern inside a given parent, so that it can be
 * posted as a Runnable. kind chooses between the VagueUtils setter for bottom-and-top distance and
 * the one for top distance.
 */
package unnamed;

import android.view.ViewParent;

import com.hihonor.gamecenter.bu_base.uitls.VagueUtils;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;

public final class BlurRunnable implements Runnable {

    // selects which blur distance update runs
    public final int kind;
    public final ViewParent parent;
    public final HnBlurBasePattern pattern;

    public BlurRunnable(ViewParent viewParent, HnBlurBasePattern hnBlurBasePattern, int kind) {
        this.kind = kind;
        this.parent = viewParent;
        this.pattern = hnBlurBasePattern;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        HnBlurBasePattern hnBlurBasePattern = this.pattern;
        ViewParent viewParent = this.parent;
        // Kind 0 sets both bottom and top distances, and any other kind sets the top one. Both
        // setters receive the parent and pattern captured at construction.
        switch (kind) {
            case 0:
                VagueUtils.setVagueBottomTopDistance(viewParent, hnBlurBasePattern);
                return;
            default:
                VagueUtils.setVagueTopDistance(viewParent, hnBlurBasePattern);
                return;
        }
    }
}
