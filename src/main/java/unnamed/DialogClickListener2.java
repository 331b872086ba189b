/*
 * Forwards a dialog click to one of two static methods on DialogCustomFragment, picked by kind.
 * The fragment, the dialog and the clicked index are passed through unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final DialogCustomFragment fragment;

    public DialogClickListener2(DialogCustomFragment dialogCustomFragment, int kind) {
        this.kind = kind;
        this.fragment = dialogCustomFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        DialogCustomFragment dialogCustomFragment = this.fragment;
        // Kind 0 reaches onDialogItemSelect$lambda$1 and every other kind reaches
        // onDialogItemClick$lambda$1; the which value is not inspected here.
        switch (kind) {
            case 0:
                DialogCustomFragment.onDialogItemSelect$lambda$1(dialogCustomFragment, dialogInterface, which);
                return;
            default:
                DialogCustomFragment.onDialogItemClick$lambda$1(dialogCustomFragment, dialogInterface, which);
                return;
        }
    }
}
