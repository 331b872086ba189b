/*
 * Wraps one of two ContentLimitActivity steps as a Runnable, so it can be posted or queued and
 * later run against the stored activity.
 */
package unnamed;

import com.hihonor.gamecenter.bu_mine.setting.ContentLimitActivity;

public final class ContentLimitRunnable implements Runnable {
    public final int kind;
    public final ContentLimitActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 runs runAfterRegisterListeners; any other kind runs runUpdateStatus.
        switch (this.kind) {
            case 0:
                ContentLimitActivity.runAfterRegisterListeners(this.activity);
                return;
            default:
                ContentLimitActivity.runUpdateStatus(this.activity);
                return;
        }
    }

    public ContentLimitRunnable(ContentLimitActivity contentLimitActivity, int i) {
        this.kind = i;
        this.activity = contentLimitActivity;
    }
}
