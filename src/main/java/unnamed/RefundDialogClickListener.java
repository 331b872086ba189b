/*
 * Handles the buttons of two dialogs in RefundEntranceActivity, the commitment-rejection dialog
 * and the give-up dialog, forwarding each click to a static handler together with the activity and
 * the clicked dialog fragment.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_mine.refund.RefundEntranceActivity;

public final class RefundDialogClickListener implements DialogBtnClick {
    /**
     * 0 and 1 are confirm and cancel on the commitment-rejection dialog. 2 is confirm on the
     * give-up dialog, and 3 or any larger or negative value is cancel on it.
     */
    public final int selector;
    public final RefundEntranceActivity activity;

    public RefundDialogClickListener(RefundEntranceActivity refundEntranceActivity, int selector) {
        this.selector = selector;
        this.activity = refundEntranceActivity;
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        int selector = this.selector;
        RefundEntranceActivity refundEntranceActivity = this.activity;
        switch (selector) {
            case 0:
                RefundEntranceActivity.onCommitmentRejectionConfirm(refundEntranceActivity, dialogCustomFragment);
                return;
            case 1:
                RefundEntranceActivity.onCommitmentRejectionCancel(refundEntranceActivity, dialogCustomFragment);
                return;
            case 2:
                RefundEntranceActivity.onGiveUpDialogConfirm(refundEntranceActivity, dialogCustomFragment);
                return;
            default:
                // Because this is the default branch, an out-of-range selector behaves as a
                // give-up cancel.
                RefundEntranceActivity.onGiveUpDialogCancel(refundEntranceActivity, dialogCustomFragment);
                return;
        }
    }
}
