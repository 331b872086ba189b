/*
 * Kind 0 goes to ReplyMainCommentProvider.setFoldText and any other kind goes to
 * ReplyPlayerCommentProvider.setFoldText. Both receive the captured HwTextView and the boolean
 * exactly as it arrives.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.ReplyMainCommentProvider;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.ReplyPlayerCommentProvider;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

// Передаёт состояние сворачивания FoldTextView провайдеру комментариев вместе с удержанным HwTextView.
public final class FoldContentChangeListener implements FoldTextView.OnContentChangedListener {

    public final int kind;
    /**
     * The view updated is the one captured here, because the callback supplies only the boolean
     * and no view.
     */
    public final HwTextView textView;

    public FoldContentChangeListener(HwTextView textView, int kind) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override
    public final void onContentChanged(boolean z) {
        switch (kind) {
            case 0:
                ReplyMainCommentProvider.setFoldText(textView, z);
                return;
            default:
                ReplyPlayerCommentProvider.setFoldText(textView, z);
                return;
        }
    }
}
