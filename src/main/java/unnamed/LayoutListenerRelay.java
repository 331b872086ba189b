/*
 * Acts as a global-layout listener for one of four screens that share BaseUIActivity as their base
 * type. Each time the view tree reports a layout pass, onGlobalLayout() narrows the activity to
 * the subclass the mode names. It then calls that class's static layout handler with it.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.hihonor.gamecenter.bu_ai.AiSearchActivity;
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.CommentReportActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.feedback.OneKeyFeedbackActivity;
import com.hihonor.gamecenter.bu_search.SearchAppActivity;

public final class LayoutListenerRelay implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseUIActivity activity;
    // selects which activity receives the layout callback
    public final int mode;

    public LayoutListenerRelay(BaseUIActivity baseUIActivity, int mode) {
        this.mode = mode;
        this.activity = baseUIActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int mode = this.mode;
        BaseUIActivity baseUIActivity = this.activity;
        // Mode 0 expects an AiSearchActivity, 1 a CommentReportActivity, 2 a
        // OneKeyFeedbackActivity and every other mode a SearchAppActivity. A mismatch throws
        // ClassCastException on the first layout pass, not when the listener is built.
        switch (mode) {
            case 0:
                AiSearchActivity.onGlobalLayoutChanged((AiSearchActivity) baseUIActivity);
                return;
            case 1:
                CommentReportActivity.onGlobalLayoutChanged((CommentReportActivity) baseUIActivity);
                return;
            case 2:
                OneKeyFeedbackActivity.onGlobalLayoutChanged((OneKeyFeedbackActivity) baseUIActivity);
                return;
            default:
                SearchAppActivity.onGlobalLayoutChanged((SearchAppActivity) baseUIActivity);
                return;
        }
    }
}
