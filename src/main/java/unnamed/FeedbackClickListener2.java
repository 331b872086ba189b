/*
 * Routes clicks from five FeedbackActivity views to their static handlers through one
 * OnClickListener class. Each instance keeps the activity and a type code. onClick passes both the
 * activity and the clicked view on. Types 0 to 3 are back, submit, add image and history; any
 * other value goes to the contact handler.
 */
package unnamed;

import android.view.View;

import com.hihonor.android.support.ui.FeedbackActivity;

public final /* synthetic */ class FeedbackClickListener2 implements View.OnClickListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ FeedbackActivity activity;

    public /* synthetic */ FeedbackClickListener2(FeedbackActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FeedbackActivity.onBackClick(this.activity, view);
                return;
            case 1:
                FeedbackActivity.onSubmitClick(this.activity, view);
                return;
            case 2:
                FeedbackActivity.onAddImageClick(this.activity, view);
                return;
            case 3:
                FeedbackActivity.onHistoryClick(this.activity, view);
                return;
            default:
                FeedbackActivity.onContactClick(this.activity, view);
                return;
        }
    }
}
