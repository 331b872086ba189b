/*
 * Routes a dialog button click, with the dialog and the button index, to either a location dialog
 * helper or a web activity. The type given at construction picks which one.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.hihonor.membercard.location.util.LocationDialogHelper;
import com.hihonor.membercard.ui.webview.BaseWebActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        Object target = this.target;
        // Type 0 needs a LocationDialogHelper target, and any other type treats the target as an
        // Activity. The stored target's class must match the type, or the cast throws
        // ClassCastException.
        switch (type) {
            case 0:
                LocationDialogHelper.onNegativeButtonClick((LocationDialogHelper) target, dialogInterface, which);
                return;
            default:
                BaseWebActivity.onLocationSettingsConfirmed((Activity) target, dialogInterface, which);
                return;
        }
    }
}
