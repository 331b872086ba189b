/*
 * A Runnable that calls one of two static HorizontalVideoActivity tasks for the activity it holds,
 * the task being picked by the type given at construction.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.videoplayer.HorizontalVideoActivity;

public final class HorizontalVideoRunnable implements Runnable {
    public final int type;
    public final HorizontalVideoActivity activity;

    public HorizontalVideoRunnable(HorizontalVideoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        HorizontalVideoActivity activity = this.activity;
        // Type 0 runs the posted-task handler, and any other value runs the delayed-task handler.
        // The activity stays strongly referenced for as long as this runnable is.
        switch (type) {
            case 0:
                HorizontalVideoActivity.onPostedTask(activity);
                return;
            default:
                HorizontalVideoActivity.onDelayedTask(activity);
                return;
        }
    }
}
