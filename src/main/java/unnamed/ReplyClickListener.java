/*
 * Handles clicks on a reply's main comment. It forwards the comment, its ReplyMainCommentProvider,
 * the view holder and the clicked view to a static nice or poor handler chosen by kind.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.base_net.data.CommentBean;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.ReplyMainCommentProvider;

public final class ReplyClickListener implements View.OnClickListener {

    // selects which click handler runs
    public final int kind;
    public final CommentBean comment;
    public final ReplyMainCommentProvider provider;
    public final BaseViewHolder holder;

    public ReplyClickListener(CommentBean commentBean, ReplyMainCommentProvider replyMainCommentProvider, BaseViewHolder baseViewHolder, int kind) {
        this.kind = kind;
        this.comment = commentBean;
        this.provider = replyMainCommentProvider;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CommentBean commentBean = this.comment;
        BaseViewHolder baseViewHolder = this.holder;
        ReplyMainCommentProvider replyMainCommentProvider = this.provider;
        // Kind 0 runs onNiceClick and any other kind runs onPoorClick. The comment, provider and
        // holder are final fields set when the listener is built, so a listener always passes the
        // comment it was created with.
        switch (kind) {
            case 0:
                ReplyMainCommentProvider.onNiceClick(commentBean, replyMainCommentProvider, baseViewHolder, view);
                return;
            default:
                ReplyMainCommentProvider.onPoorClick(commentBean, replyMainCommentProvider, baseViewHolder, view);
                return;
        }
    }
}
