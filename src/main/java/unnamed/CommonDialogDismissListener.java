/*
 * Forwards a dialog's dismissal to one of two static handlers on CommonDialogFragmentActivity,
 * passing the flag and activity captured at construction along with the dismissed dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.gamecenter.bu_games_display.splash.CommonDialogFragmentActivity;

public final class CommonDialogDismissListener implements DialogInterface.OnDismissListener {
    public final CommonDialogFragmentActivity activity;
    /**
     * Passed through unchanged as the first argument of whichever handler runs.
     */
    public final boolean flag;
    /**
     * 0 selects onDialogDismissed; every other value selects onNoticeDialogDismissed.
     */
    public final int kind;

    public CommonDialogDismissListener(boolean flag, CommonDialogFragmentActivity activity, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        CommonDialogFragmentActivity commonDialogFragmentActivity = this.activity;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                CommonDialogFragmentActivity.onDialogDismissed(flag, commonDialogFragmentActivity, dialogInterface);
                return;
            default:
                CommonDialogFragmentActivity.onNoticeDialogDismissed(flag, commonDialogFragmentActivity, dialogInterface);
                return;
        }
    }
}
