/*
 * Routes clicks on OneKeyFeedbackActivity buttons to one of three static handlers by kind, passing
 * the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_gamedetailpage.feedback.OneKeyFeedbackActivity;

public final class OneKeyFeedbackClickListener implements View.OnClickListener {
    public final int kind;
    public final OneKeyFeedbackActivity activity;

    public OneKeyFeedbackClickListener(OneKeyFeedbackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 goes to the submit handler, 1 to the issue-type handler and every other value to
        // the specific-issue handler.
        switch (kind) {
            case 0:
                OneKeyFeedbackActivity.onSubmitButtonClick(activity, view);
                break;
            case 1:
                OneKeyFeedbackActivity.onIssueTypeButtonClick(activity, view);
                break;
            default:
                OneKeyFeedbackActivity.onSpecificIssueButtonClick(activity, view);
                break;
        }
    }
}
