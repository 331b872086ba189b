/*
 * Runnable bound to a HomeActivity that calls onDelayedRefresh for kind 0 and onDelayedLayout for
 * any other kind, passing the stored activity.
 */
package unnamed;

import com.hihonor.android.support.ui.HomeActivity;

public final class HomeActivityRunnable implements Runnable {
    public final int kind;
    public final HomeActivity activity;

    public HomeActivityRunnable(HomeActivity homeActivity, int kind) {
        this.kind = kind;
        this.activity = homeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        HomeActivity homeActivity = this.activity;
        // The final field keeps a strong reference to the activity for as long as this runnable
        // itself is referenced.
        switch (kind) {
            case 0:
                HomeActivity.onDelayedRefresh(homeActivity);
                return;
            default:
                HomeActivity.onDelayedLayout(homeActivity);
                return;
        }
    }
}
