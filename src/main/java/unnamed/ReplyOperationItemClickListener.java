/*
 * Item click listener for a popup menu list that ties the chosen row to the comment it was opened
 * for. Each click goes to one of three ReplyOperationManager handlers, along with the manager, the
 * comment, the popup, the adapter view, the row view, the position and the id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.hihonor.gamecenter.base_net.data.CommentBean;
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow;
import com.hihonor.gamecenter.bu_gamedetailpage.viewmodel.ReplyOperationManager;

public final class ReplyOperationItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final ReplyOperationManager manager;
    public final CommentBean comment;
    public final GcListPopupWindow popup;

    public ReplyOperationItemClickListener(ReplyOperationManager replyOperationManager, CommentBean commentBean, GcListPopupWindow gcListPopupWindow, int kind) {
        this.kind = kind;
        this.manager = replyOperationManager;
        this.comment = commentBean;
        this.popup = gcListPopupWindow;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Kind 0 is the comment menu, kind 1 the reply menu, and any other value the reply detail
        // menu. Position and id come straight from the AdapterView and are not checked here.
        switch (this.kind) {
            case 0:
                ReplyOperationManager.onCommentMenuItemClick(this.manager, this.comment, this.popup, adapterView, view, position, id);
                return;
            case 1:
                ReplyOperationManager.onReplyMenuItemClick(this.manager, this.comment, this.popup, adapterView, view, position, id);
                return;
            default:
                ReplyOperationManager.onReplyDetailMenuItemClick(this.manager, this.comment, this.popup, adapterView, view, position, id);
                return;
        }
    }
}
