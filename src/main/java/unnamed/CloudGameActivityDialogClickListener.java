/*
 * Dialog button listener for CloudGameActivity whose kind code selects which dialog and which
 * button a click belongs to. It forwards the dialog and button id to the matching static handler.
 * The exit, retry, network and queue dialogs each have a confirm and cancel pair, and the error
 * dialog has a confirm handler only.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.gamecenter.gamesdk.sdk.proxy.CloudGameActivity;

public final class CloudGameActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final CloudGameActivity activity;

    public CloudGameActivityDialogClickListener(CloudGameActivity cloudGameActivity, int kind) {
        this.kind = kind;
        this.activity = cloudGameActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Even kinds 0 to 6 are confirm buttons and odd kinds 1 to 7 are cancel buttons, paired in
        // the order exit, retry, network, queue. Kind 8, or any value outside 0 to 7, reaches
        // onErrorDialogConfirm.
        switch (this.kind) {
            case 0:
                CloudGameActivity.onExitDialogConfirm(this.activity, dialogInterface, which);
                return;
            case 1:
                CloudGameActivity.onExitDialogCancel(this.activity, dialogInterface, which);
                return;
            case 2:
                CloudGameActivity.onRetryDialogConfirm(this.activity, dialogInterface, which);
                return;
            case 3:
                CloudGameActivity.onRetryDialogCancel(this.activity, dialogInterface, which);
                return;
            case 4:
                CloudGameActivity.onNetworkDialogConfirm(this.activity, dialogInterface, which);
                return;
            case 5:
                CloudGameActivity.onNetworkDialogCancel(this.activity, dialogInterface, which);
                return;
            case 6:
                CloudGameActivity.onQueueDialogConfirm(this.activity, dialogInterface, which);
                return;
            case 7:
                CloudGameActivity.onQueueDialogCancel(this.activity, dialogInterface, which);
                return;
            default:
                CloudGameActivity.onErrorDialogConfirm(this.activity, dialogInterface, which);
                return;
        }
    }
}
