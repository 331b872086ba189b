/*
 * Wraps a VipBaseActivity with a kind so that the activity's delayed show or delayed close step
 * can run later as a Runnable.
 */
package unnamed;

import com.hihonor.gamecenter.bu_mine.base.VipBaseActivity;

public final class VipBaseRunnable implements Runnable {

    // selects which delayed action runs
    public final int kind;
    public final VipBaseActivity activity;

    public VipBaseRunnable(VipBaseActivity vipBaseActivity, int kind) {
        this.kind = kind;
        this.activity = vipBaseActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        VipBaseActivity vipBaseActivity = this.activity;
        // Kind 0 runs the show step, and any other value runs the close step on the same captured
        // activity.
        switch (kind) {
            case 0:
                VipBaseActivity.runDelayedShow(vipBaseActivity);
                return;
            default:
                VipBaseActivity.runDelayedClose(vipBaseActivity);
                return;
        }
    }
}
