/*
 * Lets one of two static CloudGameActivity handlers be passed where a Runnable is wanted, with
 * kind picking which one runs on the stored activity.
 */
package unnamed;

import com.hihonor.gamecenter.gamesdk.sdk.proxy.CloudGameActivity;

public final class CloudGameRunnable implements Runnable {
    public final int kind;
    public final CloudGameActivity activity;

    public CloudGameRunnable(CloudGameActivity cloudGameActivity, int kind) {
        this.kind = kind;
        this.activity = cloudGameActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        CloudGameActivity cloudGameActivity = this.activity;
        // Kind 0 calls onExitDelayed; any other value calls onReleaseDelayed.
        switch (kind) {
            case 0:
                CloudGameActivity.onExitDelayed(cloudGameActivity);
                return;
            default:
                CloudGameActivity.onReleaseDelayed(cloudGameActivity);
                return;
        }
    }
}
