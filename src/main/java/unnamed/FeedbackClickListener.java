/*
 * Routes clicks on the support feedback screen to one of three FeedbackActivity handlers, each
 * given the view binding, the activity and the clicked view. The type picks the handler, and the
 * two-argument constructor fixes it to the contact handler.
 */
package unnamed;

import android.view.View;

import com.hihonor.android.support.databinding.ActivitySupportFeedbackBinding;
import com.hihonor.android.support.ui.FeedbackActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int type;
    public final FeedbackActivity activity;
    public final ActivitySupportFeedbackBinding binding;

    /**
     * Arguments come in the order type, binding, activity, and the other constructor takes binding
     * and activity in the same relative order.
     */
    public FeedbackClickListener(int type, ActivitySupportFeedbackBinding binding, FeedbackActivity activity) {
        this.type = type;
        this.activity = activity;
        this.binding = binding;
    }

    // Without an explicit type this listener uses type 2.
    public FeedbackClickListener(ActivitySupportFeedbackBinding binding, FeedbackActivity activity) {
        this.type = 2;
        this.binding = binding;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        FeedbackActivity activity = this.activity;
        ActivitySupportFeedbackBinding binding = this.binding;
        // Type 0 calls the submit handler and 1 the attachment handler. Any other value, including
        // the 2 set by the two-argument constructor, reaches the contact handler.
        switch (type) {
            case 0:
                FeedbackActivity.onSubmitClick(binding, activity, view);
                return;
            case 1:
                FeedbackActivity.onAttachmentClick(binding, activity, view);
                return;
            default:
                FeedbackActivity.onContactClick(binding, activity, view);
                return;
        }
    }
}
