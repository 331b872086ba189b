/*
 * Binds a comment's click target to the OnCommentClickListener, capturing the item position, the
 * CommentBean and its CommentBaseData at construction, so a click forwards them together with the
 * clicked View. The selector decides whether the click counts as one on the comment body or on its
 * reply area.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_net.data.CommentBean;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentBaseData;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.CommentItem;

public final class CommentClickListener2 implements View.OnClickListener {

    public final int type;
    /**
     * Not called here; it is handed to the CommentItem handler along with the captured data.
     */
    public final OnCommentClickListener onCommentClickListener;
    /**
     * Captured once when the listener is built; being final, it does not follow later shifts in
     * the list.
     */
    public final int position;
    public final CommentBean commentBean;
    public final CommentBaseData commentBaseData;

    public CommentClickListener2(OnCommentClickListener onCommentClickListener, int position, CommentBean commentBean, CommentBaseData commentBaseData, int type) {
        this.type = type;
        this.onCommentClickListener = onCommentClickListener;
        this.position = position;
        this.commentBean = commentBean;
        this.commentBaseData = commentBaseData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        OnCommentClickListener onCommentClickListener = this.onCommentClickListener;
        int position = this.position;
        CommentBaseData commentBaseData = this.commentBaseData;
        CommentBean commentBean = this.commentBean;
        // Selector 0 forwards to the comment-click handler and every other value to the reply-area
        // handler, each with the same five arguments.
        switch (type) {
            case 0:
                CommentItem.onCommentClick(onCommentClickListener, position, commentBean, commentBaseData, view);
                return;
            default:
                CommentItem.onReplyAreaClick(onCommentClickListener, position, commentBean, commentBaseData, view);
                return;
        }
    }
}
