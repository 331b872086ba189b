/*
 * Wraps one of eight static actions on an AssemblyLabelListActivity in a Runnable so it can be
 * posted or scheduled for later. The integer code given at construction picks the action, and the
 * stored activity is passed to that action when run executes.
 */
package com.hihonor.gamecenter.module.newmain;

public final class AssemblyLabelRunnable implements Runnable {
    public final int action;
    public final AssemblyLabelListActivity activity;

    public AssemblyLabelRunnable(AssemblyLabelListActivity assemblyLabelListActivity, int action) {
        this.action = action;
        this.activity = assemblyLabelListActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Codes 0 to 6 each map to a single helper. Any other value, including negatives and
        // numbers above 7, falls to the default and calls stopEnterAnimator. A new case added here
        // must take a number that the default does not already rely on.
        switch (this.action) {
            case 0:
                AssemblyLabelListActivity$initLiveDataObserve$2$1.reportNetworkExposureList(this.activity);
                return;
            case 1:
                AssemblyLabelListActivity.finishOnBackPressed(this.activity);
                return;
            case 2:
                AssemblyLabelListActivity.reportExposureDelayed(this.activity);
                return;
            case 3:
                AssemblyLabelListActivity.refreshLayoutOnConfigChanged(this.activity);
                return;
            case 4:
                AssemblyLabelListActivity.scrollToAnchorPosition(this.activity);
                return;
            case 5:
                AssemblyLabelListActivity.finishOnCloseNav(this.activity);
                return;
            case 6:
                AssemblyLabelListActivity.startPostponedEnter(this.activity);
                return;
            default:
                AssemblyLabelListActivity.stopEnterAnimator(this.activity);
                return;
        }
    }
}
