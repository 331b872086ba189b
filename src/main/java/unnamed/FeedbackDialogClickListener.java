/*
 * A dialog button listener that forwards the stored activity, the dialog and the pressed-button
 * code to a static FeedbackActivity handler.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.android.support.ui.FeedbackActivity;

public final class FeedbackDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackDialogClickListener(FeedbackActivity feedbackActivity, int kind) {
        this.kind = kind;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        FeedbackActivity feedbackActivity = this.activity;
        // Kind 0 routes to onDialogConfirm and every other value to onDialogCancel. The which code
        // is passed through unchanged, so the handler sees which button was pressed.
        switch (kind) {
            case 0:
                FeedbackActivity.onDialogConfirm(feedbackActivity, dialogInterface, which);
                return;
            default:
                FeedbackActivity.onDialogCancel(feedbackActivity, dialogInterface, which);
                return;
        }
    }
}
