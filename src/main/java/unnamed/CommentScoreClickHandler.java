/*
 * Turns a click on a comment-score item into a Kotlin Function1 over the clicked View. It forwards
 * the stored listener and score data, together with that view, to either the more-text handler or
 * the more-arrow handler, and returns that handler's result as the function's value.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentOverallScoreData;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.AppCommentScoreItem;

import kotlin.jvm.functions.Function1;

public final class CommentScoreClickHandler implements Function1 {
    public final int actionId;
    public final OnCommentClickListener listener;
    public final CommentOverallScoreData scoreData;

    public CommentScoreClickHandler(OnCommentClickListener listener, CommentOverallScoreData scoreData, int actionId) {
        this.actionId = actionId;
        this.listener = listener;
        this.scoreData = scoreData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // Only 0 selects the text handler; any other id, such as 1, selects the arrow handler.
        switch (this.actionId) {
            case 0:
                return AppCommentScoreItem.onMoreTextClick(this.listener, this.scoreData, view);
            default:
                return AppCommentScoreItem.onMoreArrowClick(this.listener, this.scoreData, view);
        }
    }
}
