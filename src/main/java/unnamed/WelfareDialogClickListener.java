/*
 * Connects a dialog button to one of five WelfareEnjoyCardEx handlers, passing the stored
 * Function0 and the clicked dialog. The Function0 is not invoked here; each handler receives it
 * and decides what to do with it.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx;

import kotlin.jvm.functions.Function0;

public final class WelfareDialogClickListener implements DialogBtnClick {

    public final int type;
    public final Function0 onConfirm;

    public WelfareDialogClickListener(Function0 onConfirm, int type) {
        this.type = type;
        this.onConfirm = onConfirm;
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        int type = this.type;
        Function0 onConfirm = this.onConfirm;
        // Selectors 0 to 3 pick named handlers, and any other value, negatives included, goes to
        // onConfirmButtonClick. All five get the same two arguments in the same order.
        switch (type) {
            case 0:
                WelfareEnjoyCardEx.onConfirmClick(onConfirm, dialogCustomFragment);
                return;
            case 1:
                WelfareEnjoyCardEx.onDialogButtonClick(onConfirm, dialogCustomFragment);
                return;
            case 2:
                WelfareEnjoyCardEx.onPositiveButtonClick(onConfirm, dialogCustomFragment);
                return;
            case 3:
                WelfareEnjoyCardEx.onDialogConfirm(onConfirm, dialogCustomFragment);
                return;
            default:
                WelfareEnjoyCardEx.onConfirmButtonClick(onConfirm, dialogCustomFragment);
                return;
        }
    }
}
