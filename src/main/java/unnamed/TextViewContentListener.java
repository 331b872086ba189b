package unnamed;

import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterGameDynamicsAdapter;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterMsgAdapter;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public final class TextViewContentListener implements FoldTextView.OnContentChangedListener {
    public final int selector;
    public final HwTextView textView;

    public TextViewContentListener(HwTextView textView, int selector) {
        this.selector = selector;
        this.textView = textView;
    }

    @Override // com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView.OnContentChangedListener
    public final void onContentChanged(boolean folded) {
        // 0 picks the game-dynamics adapter; every other selector picks the message adapter.
        switch (selector) {
            case 0:
                MsgCenterGameDynamicsAdapter.setFoldText(textView, folded);
                return;
            default:
                MsgCenterMsgAdapter.updateFoldText(textView, folded);
                return;
        }
    }
}
