/*
 * Packs a deferred call on a game detail or event-node activity into a Runnable, so one class can
 * serve several posted tasks. The int passed to the constructor picks which static method run()
 * forwards the stored activity to.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.EventNodeActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity;

public final class ActivityRunnable implements Runnable {
    public final int actionId;
    public final BaseUIActivity activity;

    public ActivityRunnable(BaseUIActivity baseUIActivity, int i) {
        this.actionId = i;
        this.activity = baseUIActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        BaseUIActivity baseUIActivity = this.activity;
        // Only 0 and 1 are matched. Any other id, such as 2 or -1, falls to the default branch, so
        // the stored activity must then be an EventNodeActivity or the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                NewAppDetailActivity.onInitScrollHeight((NewAppDetailActivity) baseUIActivity);
                return;
            case 1:
                NewAppDetailActivity.runDelayedUpdate((NewAppDetailActivity) baseUIActivity);
                return;
            default:
                EventNodeActivity.smoothScrollToAnchor((EventNodeActivity) baseUIActivity);
                return;
        }
    }
}
