/*
 * Dialog key listener that lets one class serve three dialog fragments. It hands each key event to
 * the matching fragment's static onDialogKey and returns its boolean, which tells the dialog
 * whether the key was consumed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import com.hihonor.gamecenter.appstartup.AppStartupAppListDialogFragment;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_welfare.card.fragment.DiscountWelfareDialogFragment;

public final class DialogFragmentKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;
    /**
     * Held as DialogFragment and cast per kind. Kind 0 needs an AppStartupAppListDialogFragment,
     * kind 1 a DialogCustomFragment, and any other kind a DiscountWelfareDialogFragment; a wrong
     * type throws ClassCastException.
     */
    public final DialogFragment fragment;

    public DialogFragmentKeyListener(DialogFragment dialogFragment, int kind) {
        this.kind = kind;
        this.fragment = dialogFragment;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                return AppStartupAppListDialogFragment.onDialogKey((AppStartupAppListDialogFragment) this.fragment, dialogInterface, keyCode, keyEvent);
            case 1:
                return DialogCustomFragment.onDialogKey((DialogCustomFragment) this.fragment, dialogInterface, keyCode, keyEvent);
            default:
                return DiscountWelfareDialogFragment.onDialogKey((DiscountWelfareDialogFragment) this.fragment, dialogInterface, keyCode, keyEvent);
        }
    }
}
