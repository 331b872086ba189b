/*
 * Dialog button callback for GcFloatActivity: the kind picks whether a click is forwarded to
 * onDialogPositiveClick or onDialogNegativeClick, together with the stored activity and the dialog
 * fragment that was clicked.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_mine.setting.GcFloatActivity;

public final class GcFloatDialogClick implements DialogBtnClick {
    public final int kind;
    public final GcFloatActivity host;

    public GcFloatDialogClick(GcFloatActivity gcFloatActivity, int kind) {
        this.kind = kind;
        this.host = gcFloatActivity;
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogF) {
        int i = this.kind;
        GcFloatActivity host = this.host;
        // Only kind 0 takes the positive handler; every other value goes to the negative one.
        switch (i) {
            case 0:
                GcFloatActivity.onDialogPositiveClick(host, dialogF);
                return;
            default:
                GcFloatActivity.onDialogNegativeClick(host, dialogF);
                return;
        }
    }
}
