/*
 * Passes every dismissed dialog to NotifyDialogHelper.onDialogDismiss. It keeps no state, so one
 * instance can serve any number of dialogs.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.gamecenter.bu_base.widget.dialog.NotifyDialogHelper;

public final class NotifyDialogDismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        NotifyDialogHelper.onDialogDismiss(dialogInterface);
    }
}
