/*
 * Dialog button listener that forwards the dialog and the clicked button's identifier to a static
 * handler in ChildModeDialogHelper or BaseWebActivity, chosen by the kind.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.gamecenter.utils.ChildModeDialogHelper;
import com.hihonor.membercard.ui.webview.BaseWebActivity;

public final class ChildModeClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public ChildModeClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only 0 selects the child-mode handler; any other kind goes to the web activity.
        switch (this.kind) {
            case 0:
                ChildModeDialogHelper.onDialogButtonClick(dialogInterface, i);
                return;
            default:
                BaseWebActivity.onDialogButtonClick(dialogInterface, i);
                return;
        }
    }
}
