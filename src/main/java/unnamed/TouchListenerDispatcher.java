/*
 * Lets one touch listener class stand in for seven static touch handlers across community, posting
 * and welfare screens. It holds only a selector and no target, so each handler works from the
 * touched view and the event alone.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.hihonor.bu_community.adapter.ForumListAdapter;
import com.hihonor.bu_community.adapter.sendpost.SendLongPostTitleItemProvider;
import com.hihonor.bu_community.forum.activity.SendDynamicPostActivity;
import com.hihonor.bu_community.forum.report.CommunityReportActivity;
import com.hihonor.bu_community.widget.IsEmojiEditText;
import com.hihonor.bu_community.widget.TextContentItemView;
import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivatedActivity;

// Forwards a touch event to the handler selected by index.
public final class TouchListenerDispatcher implements View.OnTouchListener {
    public final int index;

    /**
     * The chosen handler's boolean goes straight back to Android. A true result marks the touch as
     * consumed, so the view's own onTouchEvent is not called for it.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Values 0 through 5 each have a case. Any other value, such as 6, goes to the welfare
        // card handler after the switch.
        switch (index) {
            case 5: {
                return TextContentItemView.dispatchTextTouch(view, motionEvent);
            }
            case 4: {
                return IsEmojiEditText.interceptParentTouch(view, motionEvent);
            }
            case 3: {
                return CommunityReportActivity.onReasonListTouch(view, motionEvent);
            }
            case 2: {
                return SendDynamicPostActivity.consumeTouch(view, motionEvent);
            }
            case 1: {
                return SendLongPostTitleItemProvider.onTitleTouch(view, motionEvent);
            }
            case 0: {
                return ForumListAdapter.consumeTouch(view, motionEvent);
            }
        }
        return WelfareEnjoyCardActivatedActivity.consumeTouch(view, motionEvent);
    }

    public TouchListenerDispatcher(int index) {
        this.index = index;
    }
}
