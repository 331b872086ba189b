/*
 * Serves as both an adapter item-click listener and a fold-text max-line listener, using the one
 * stored opcode to pick the static handler in each callback. The same opcode value means different
 * things in the two methods. For example, 0 selects the post-detail handler for clicks but the
 * event-node view for max-line events.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hihonor.bu_community.forum.activity.PostDetailActivity;
import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView;
import com.hihonor.gamecenter.bu_base.community.view.CommunityAssView;
import com.hihonor.gamecenter.bu_base.widget.ItemEventNodeView;
import com.hihonor.gamecenter.bu_classification.china.view.ClassificationHeaderView;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.ReplyMainCommentProvider;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.ReplyPlayerCommentProvider;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterGameDynamicsAdapter;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterMsgAdapter;

public final class ListClickDispatcher implements FoldTextView.OnMaxLineListener, OnItemClickListener {
    /**
     * Clicks recognise 0 and 1, and any other value goes to the classification header. Max-line
     * events recognise 0 to 3, and any other value goes to the message-center adapter.
     */
    public final int opcode;

    public ListClickDispatcher(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (this.opcode) {
            case 0:
                PostDetailActivity.handleInitViewClick(baseQuickAdapter, view, position);
                return;
            case 1:
                CommunityAssView.onItemClick(baseQuickAdapter, view, position);
                return;
            default:
                ClassificationHeaderView.handleItemClick(baseQuickAdapter, view, position);
                return;
        }
    }

    @Override
    public void onMaxLine(boolean isMaxLine, View view) {
        switch (this.opcode) {
            case 0:
                // Every branch passes the view first and the flag second, the reverse of the
                // callback's own parameter order.
                ItemEventNodeView.setViewVisible(view, isMaxLine);
                return;
            case 1:
                ReplyMainCommentProvider.setViewVisible(view, isMaxLine);
                return;
            case 2:
                ReplyPlayerCommentProvider.setViewVisible(view, isMaxLine);
                return;
            case 3:
                MsgCenterGameDynamicsAdapter.setViewVisible(view, isMaxLine);
                return;
            default:
                MsgCenterMsgAdapter.setViewVisible(view, isMaxLine);
                return;
        }
    }
}
