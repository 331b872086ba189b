/*
 * Handles a button click on a DialogCustomFragment for GameServiceControlActivity, passing the
 * stored flag, the activity and the clicked dialog to one of two static handlers.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_mine.setting.GameServiceControlActivity;

public final class GameServiceControlClickListener2 implements DialogBtnClick {
    public final int kind;
    public final boolean flag;
    public final GameServiceControlActivity activity;

    public GameServiceControlClickListener2(boolean flag, GameServiceControlActivity activity, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.activity = activity;
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        // Kind 0 handles confirmation of the confirm-cancellation dialog; any other kind goes to
        // the cancellation-dialog handler.
        switch (kind) {
            case 0:
                GameServiceControlActivity.onConfirmCancellationDialogConfirmed(flag, activity, dialogCustomFragment);
                break;
            default:
                GameServiceControlActivity.onCancellationDialogConfirmed(flag, activity, dialogCustomFragment);
                break;
        }
    }
}
