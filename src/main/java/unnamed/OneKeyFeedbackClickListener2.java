/*
 * Binds an item index to a click on the feedback screen: onClick passes the activity, the stored
 * index and the clicked view to one of two static item-click handlers, chosen by type.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_gamedetailpage.feedback.OneKeyFeedbackActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.feedback.OneKeyFeedbackActivity$initView$1;
import com.hihonor.gamecenter.bu_gamedetailpage.feedback.OneKeyFeedbackActivity$initView$2;

public final class OneKeyFeedbackClickListener2 implements View.OnClickListener {
    // Selects which handler is called.
    public final int type;
    public final OneKeyFeedbackActivity activity;
    /**
     * Fixed when the listener is built, so each item view needs its own instance carrying its own
     * index.
     */
    public final int index;

    public OneKeyFeedbackClickListener2(OneKeyFeedbackActivity activity, int index, int type) {
        this.type = type;
        this.activity = activity;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        int index = this.index;
        OneKeyFeedbackActivity activity = this.activity;
        // Type 0 goes to the first handler; any other value, not only 1, goes to the second.
        switch (type) {
            case 0:
                OneKeyFeedbackActivity$initView$1.onItemClick(activity, index, view);
                return;
            default:
                OneKeyFeedbackActivity$initView$2.onItemClick(activity, index, view);
                return;
        }
    }
}
