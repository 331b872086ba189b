/*
 * Handles a button click in a DialogCustomFragment shown by CommonDialogFragmentActivity,
 * forwarding the flag, the activity and the dialog to one of nine static handlers. The flag and
 * kind are fixed when the listener is built, so each button needs its own instance.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_games_display.splash.CommonDialogFragmentActivity;

public final class CommonDialogClick implements DialogBtnClick {
    /**
     * Passed as the first argument to every handler; its meaning is decided by the handlers, not
     * here.
     */
    public final boolean flag;
    public final CommonDialogFragmentActivity activity;
    public final int kind;

    public CommonDialogClick(boolean flag, CommonDialogFragmentActivity activity, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.activity = activity;
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        int i = this.kind;
        CommonDialogFragmentActivity commonDialogFragmentActivity = this.activity;
        // Kinds 0 and 1 belong to the new-message dialog, but in reverse order: kind 0 calls
        // lambda$1 and kind 1 calls lambda$0. Kinds 2 to 7 call showCommonDialog lambdas 1 to 6 in
        // order, so kind 4 calls showCommonDialog$lambda$3.
        switch (i) {
            case 0:
                CommonDialogFragmentActivity.showNewMassageDialog$lambda$1(this.flag, commonDialogFragmentActivity, dialogCustomFragment);
                return;
            case 1:
                CommonDialogFragmentActivity.showNewMassageDialog$lambda$0(this.flag, commonDialogFragmentActivity, dialogCustomFragment);
                return;
            case 2:
                CommonDialogFragmentActivity.showCommonDialog$lambda$1(this.flag, commonDialogFragmentActivity, dialogCustomFragment);
                return;
            case 3:
                CommonDialogFragmentActivity.showCommonDialog$lambda$2(this.flag, commonDialogFragmentActivity, dialogCustomFragment);
                return;
            case 4:
                CommonDialogFragmentActivity.showCommonDialog$lambda$3(this.flag, commonDialogFragmentActivity, dialogCustomFragment);
                return;
            case 5:
                CommonDialogFragmentActivity.showCommonDialog$lambda$4(this.flag, commonDialogFragmentActivity, dialogCustomFragment);
                return;
            case 6:
                CommonDialogFragmentActivity.showCommonDialog$lambda$5(this.flag, commonDialogFragmentActivity, dialogCustomFragment);
                return;
            case 7:
                CommonDialogFragmentActivity.showCommonDialog$lambda$6(this.flag, commonDialogFragmentActivity, dialogCustomFragment);
                return;
            // Kind 8 and any unlisted value call the nested showCommonDialog$lambda$10$lambda$9
            // handler.
            default:
                CommonDialogFragmentActivity.showCommonDialog$lambda$10$lambda$9(this.flag, commonDialogFragmentActivity, dialogCustomFragment);
                return;
        }
    }
}
