/*
 * Routes editor-action events from a text field of the feedback activity to one of two static
 * handlers, chosen by opcode, and returns the handler's result as the consumed flag.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.hihonor.android.support.ui.FeedbackActivity;

public final class FeedbackEditorActionListener implements TextView.OnEditorActionListener {
    public final FeedbackActivity activity;

    /**
     * 0 selects the description-field handler; any other value selects the contact-field handler.
     */
    public final int opcode;

    public FeedbackEditorActionListener(FeedbackActivity feedbackActivity, int opcode) {
        this.opcode = opcode;
        this.activity = feedbackActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int opcode = this.opcode;
        FeedbackActivity feedbackActivity = this.activity;
        switch (opcode) {
            case 0:
                return FeedbackActivity.handleDescriptionEditorAction(feedbackActivity, textView, actionId, keyEvent);
            default:
                return FeedbackActivity.handleContactEditorAction(feedbackActivity, textView, actionId, keyEvent);
        }
    }
}
