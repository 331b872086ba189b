/*
 * Click listener for foldable message text in two message-center adapters. It holds the message
 * bean and its FoldTextView and passes both, with the clicked view, to the adapter handler the
 * selector names.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_net.data.BriefMsgBean;
import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterGameDynamicsAdapter;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterMsgAdapter;

public final class MsgItemClickListener implements View.OnClickListener {

    public final FoldTextView foldTextView;
    public final BriefMsgBean msgBean;
    public final int selector;

    public MsgItemClickListener(BriefMsgBean briefMsgBean, FoldTextView foldTextView, int selector) {
        this.selector = selector;
        this.msgBean = briefMsgBean;
        this.foldTextView = foldTextView;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 goes to the game-dynamics adapter's expand toggle; any other value goes to
        // the message adapter's fold handler. The clicked view is passed separately and need not
        // be the stored FoldTextView.
        switch (this.selector) {
            case 0:
                MsgCenterGameDynamicsAdapter.toggleExpand(this.msgBean, this.foldTextView, view);
                return;
            default:
                MsgCenterMsgAdapter.onFoldClick(this.msgBean, this.foldTextView, view);
                return;
        }
    }
}
