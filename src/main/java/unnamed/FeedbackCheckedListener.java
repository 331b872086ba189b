/*
 * Listens for checked-state changes on a compound button in the support feedback screen. It
 * forwards the button, its new state, the screen's binding and the activity to one of two static
 * handlers.
 */
package unnamed;

import android.widget.CompoundButton;

import com.hihonor.android.support.databinding.ActivitySupportFeedbackBinding;
import com.hihonor.android.support.ui.FeedbackActivity;

public final class FeedbackCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ActivitySupportFeedbackBinding binding;
    public final FeedbackActivity activity;

    public FeedbackCheckedListener(int kind, ActivitySupportFeedbackBinding activitySupportFeedbackBinding, FeedbackActivity feedbackActivity) {
        this.kind = kind;
        this.binding = activitySupportFeedbackBinding;
        this.activity = feedbackActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Kind 0 calls initView$lambda$0 and any other kind calls initView$lambda$1. The binding
        // is passed ahead of the activity, which matches the handlers' parameter order.
        switch (this.kind) {
            case 0:
                FeedbackActivity.initView$lambda$0(this.binding, this.activity, compoundButton, z);
                return;
            default:
                FeedbackActivity.initView$lambda$1(this.binding, this.activity, compoundButton, z);
                return;
        }
    }
}
