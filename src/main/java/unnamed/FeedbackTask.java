/*
 * Runnable that hides the FeedbackActivity loading dialog when built with type 0 and shows it for
 * any other type. Either action can be queued anywhere a Runnable is accepted.
 */
package unnamed;

import com.hihonor.android.support.ui.FeedbackActivity;

public final class FeedbackTask implements Runnable {
    public final int type;
    public final FeedbackActivity activity;

    public FeedbackTask(FeedbackActivity feedbackActivity, int type) {
        this.type = type;
        this.activity = feedbackActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        FeedbackActivity this$0 = this.activity;
        switch (type) {
            case 0:
                FeedbackActivity.hideLoadingDialog(this$0);
                return;
            default:
                FeedbackActivity.showLoadingDialog(this$0);
                return;
        }
    }
}
