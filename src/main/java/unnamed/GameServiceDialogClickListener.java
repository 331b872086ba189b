/*
 * Gives GameServiceControlActivity one DialogBtnClick class for the buttons of its open and close
 * dialogs. Each instance holds the activity and a type code. onClick forwards the activity and the
 * clicked dialog fragment to the matching static handler.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_mine.setting.GameServiceControlActivity;

public final /* synthetic */ class GameServiceDialogClickListener implements DialogBtnClick {
    public final /* synthetic */ int type;
    public final /* synthetic */ GameServiceControlActivity activity;

    public /* synthetic */ GameServiceDialogClickListener(GameServiceControlActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        // 0 and 1 are confirm and cancel when opening, and 2 and 3 are the same pair when closing.
        // Any other value, such as 4, goes to the dismiss handler. Nothing here checks which
        // dialog raised the click, so a wrong code wires a button to the other action.
        switch (this.type) {
            case 0:
                GameServiceControlActivity.onOpenConfirmClick(this.activity, dialogCustomFragment);
                return;
            case 1:
                GameServiceControlActivity.onOpenCancelClick(this.activity, dialogCustomFragment);
                return;
            case 2:
                GameServiceControlActivity.onCloseConfirmClick(this.activity, dialogCustomFragment);
                return;
            case 3:
                GameServiceControlActivity.onCloseCancelClick(this.activity, dialogCustomFragment);
                return;
            default:
                GameServiceControlActivity.onDismissClick(this.activity, dialogCustomFragment);
                return;
        }
    }
}
