/*
 * Turns a member-card yes/no listener into a platform dialog click listener, with kind deciding
 * whether a click confirms or cancels.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.membercard.listener.McDialogListener;
import com.hihonor.membercard.location.util.DialogUtil;

public final class YesNoDialogClickAdapter implements DialogInterface.OnClickListener {
    public final int kind;
    public final McDialogListener.YesNoDialogClickListener target;
    public YesNoDialogClickAdapter(McDialogListener.YesNoDialogClickListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only kind 0 confirms; any other value cancels. The dialog and button index are passed on
        // untouched, so the button index never affects which branch runs.
        switch (kind) {
            case 0:
                DialogUtil.onYesNoConfirm(target, dialog, which);
                break;
            default:
                DialogUtil.onYesNoCancel(target, dialog, which);
                break;
        }
    }
}
