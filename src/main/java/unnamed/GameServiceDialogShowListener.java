/*
 * When the dialog it is attached to is shown, passes that dialog to a static
 * GameServiceControlActivity handler. It keeps no state of its own.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.gamecenter.bu_mine.setting.GameServiceControlActivity;

public final class GameServiceDialogShowListener implements DialogInterface.OnShowListener {
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        GameServiceControlActivity.onWelfareRenewalDialogShown(dialogInterface);
    }
}
