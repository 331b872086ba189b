/*
 * Dialog button handler for the refund entrance. It passes the captured confirm listener, an int
 * code and the clicked dialog to either the confirm or the cancel handler.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_mine.refund.RefundEntranceHelper;

public final class RefundDialogClickListener2 implements DialogBtnClick {
    public final int kind;
    public final RefundEntranceHelper.OnConfirmDialogListener listener;
    public final int code;

    public RefundDialogClickListener2(RefundEntranceHelper.OnConfirmDialogListener listener, int code, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.code = code;
    }

    @Override
    public final void onClick(DialogCustomFragment fragment) {
        // Kind 0 is the confirm path and every other value takes the cancel path. The code is only
        // passed along and never decides the branch.
        switch (kind) {
            case 0:
                RefundEntranceHelper.onDialogConfirmClick(listener, code, fragment);
                break;
            default:
                RefundEntranceHelper.onDialogCancelClick(listener, code, fragment);
                break;
        }
    }
}
