/*
 * Serves as the click listener for four dialogs of a CloudGameActivity. onClick() forwards the
 * activity, the CountDownTimerBuilder, the dialog and the clicked button to the static handler
 * that the mode selects. Whichever handler runs receives the same builder object captured at
 * construction, so that helper is shared across every click on this listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.gamecenter.gamesdk.sdk.proxy.CloudGameActivity;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.utils.CountDownTimerBuilder;

public final class CloudDialogClickListener implements DialogInterface.OnClickListener {
    public final CloudGameActivity activity;
    // selects which dialog click handler onClick() calls
    public final int mode;
    /**
     * Captured once and passed unchanged as the second argument to whichever dialog handler the
     * mode picks.
     */
    public final CountDownTimerBuilder proxyHelper;

    public CloudDialogClickListener(CloudGameActivity cloudGameActivity, CountDownTimerBuilder countDownTimerBuilder, int mode) {
        this.mode = mode;
        this.activity = cloudGameActivity;
        this.proxyHelper = countDownTimerBuilder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        CountDownTimerBuilder countDownTimerBuilder = this.proxyHelper;
        CloudGameActivity cloudGameActivity = this.activity;
        // The which value is forwarded untouched, so button codes such as
        // DialogInterface.BUTTON_POSITIVE reach the handler as given. Modes other than 0, 1 or 2
        // go to the fourth handler.
        switch (mode) {
            case 0:
                CloudGameActivity.onFirstDialogClick(cloudGameActivity, countDownTimerBuilder, dialogInterface, which);
                return;
            case 1:
                CloudGameActivity.onSecondDialogClick(cloudGameActivity, countDownTimerBuilder, dialogInterface, which);
                return;
            case 2:
                CloudGameActivity.onThirdDialogClick(cloudGameActivity, countDownTimerBuilder, dialogInterface, which);
                return;
            default:
                CloudGameActivity.onFourthDialogClick(cloudGameActivity, countDownTimerBuilder, dialogInterface, which);
                return;
        }
    }
}
