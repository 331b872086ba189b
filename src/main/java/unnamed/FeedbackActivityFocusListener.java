/*
 * Focus listener bound to a FeedbackActivity. It forwards each focus change, with the view and
 * whether it gained focus, to a static FeedbackActivity method chosen by kind.
 */
package unnamed;

import android.view.View;

import com.hihonor.android.support.ui.FeedbackActivity;

public final class FeedbackActivityFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackActivityFocusListener(FeedbackActivity feedbackActivity, int kind) {
        this.kind = kind;
        this.activity = feedbackActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // Kind 0 calls i; every other value calls g.
        switch (this.kind) {
            case 0:
                FeedbackActivity.i(this.activity, view, hasFocus);
                return;
            default:
                FeedbackActivity.g(this.activity, view, hasFocus);
                return;
        }
    }
}
