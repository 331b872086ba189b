/*
 * Connects a dialog button to WaitPaymentDialog's cancel handler or its payment handler, passing
 * along the DialogCustomFragment the button belongs to.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_base.mvvm.dialog.WaitPaymentDialog;

public final class WaitPaymentClickListener implements DialogBtnClick {
    // selects which call onClick() makes
    public final int variant;
    public final WaitPaymentDialog dialog;

    public WaitPaymentClickListener(WaitPaymentDialog waitPaymentDialog, int variant) {
        this.variant = variant;
        this.dialog = waitPaymentDialog;
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        // 0 calls onCancelClick; every other value calls onPaymentClick, so a listener built with
        // any variant other than 0 acts as the payment button.
        switch (this.variant) {
            case 0:
                WaitPaymentDialog.onCancelClick(this.dialog, dialogCustomFragment);
                return;
            default:
                WaitPaymentDialog.onPaymentClick(this.dialog, dialogCustomFragment);
                return;
        }
    }
}
