/*
 * Handles cancellation of a dialog shown by CommonDialogFragmentActivity, passing the stored flag,
 * the activity and the cancelled dialog to one of four static handlers, picked by kind.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.gamecenter.bu_games_display.splash.CommonDialogFragmentActivity;

public final class CommonDialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final boolean flag;
    public final CommonDialogFragmentActivity activity;

    /**
     * The caller supplies kind directly: 0, 1 and 2 map to the first three handlers, and any other
     * value, including negatives, maps to the fourth.
     */
    public CommonDialogCancelListener(boolean flag, CommonDialogFragmentActivity activity, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                CommonDialogFragmentActivity.onFirstDialogCancel(flag, activity, dialogInterface);
                return;
            case 1:
                CommonDialogFragmentActivity.onSecondDialogCancel(flag, activity, dialogInterface);
                return;
            case 2:
                CommonDialogFragmentActivity.onThirdDialogCancel(flag, activity, dialogInterface);
                return;
            default:
                CommonDialogFragmentActivity.onFourthDialogCancel(flag, activity, dialogInterface);
                return;
        }
    }
}
