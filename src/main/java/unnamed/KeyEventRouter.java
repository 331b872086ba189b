/*
 * Provides a dialog key listener that holds only a kind and no target. onKey forwards the dialog,
 * key code and event to TransparentDialogFragment.handleKey for kind 0, or to
 * WaitPaymentDialog.handleKey for any other kind. It returns that handler's boolean, which Android
 * reads as whether the key was consumed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.hihonor.gamecenter.base_ui.dialog.TransparentDialogFragment;
import com.hihonor.gamecenter.bu_base.mvvm.dialog.WaitPaymentDialog;

public final class KeyEventRouter implements DialogInterface.OnKeyListener {
    public final int kind;

    public KeyEventRouter(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                return TransparentDialogFragment.handleKey(dialogInterface, keyCode, keyEvent);
            default:
                return WaitPaymentDialog.handleKey(dialogInterface, keyCode, keyEvent);
        }
    }
}
