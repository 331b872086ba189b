/*
 * A Runnable that applies one window-padding step to a stored Window. Index 0 goes through the
 * system compat DisplaySideRegionCompat, and any other index goes through the activity-package
 * class of the same name.
 */
package unnamed;

import android.view.Window;

import com.hihonor.cloudservice.distribute.system.compat.android.view.DisplaySideRegionCompat;

public final class IndexedWindowRunnable implements Runnable {
    public final int caseIndex;
    public final Window objA;

    public IndexedWindowRunnable(Window window, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.objA = window;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;

        Window objA = this.objA;
        switch (caseIndex) {
            case 0:
                DisplaySideRegionCompat.cachePaddingFromWindow(objA);
                break;
            default:
                // Fully qualified because the imported DisplaySideRegionCompat already uses this
                // simple name for a different class.
                com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat.applyPaddingFromWindow(objA);
                break;
        }
    }
}
